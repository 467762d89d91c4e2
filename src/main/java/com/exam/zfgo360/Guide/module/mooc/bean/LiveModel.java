/*
 * Describes one live session. It holds numeric links to a course, lesson and teacher, the
 * capacity, type, title and time, and the room and user details also carried by EnterLiveModel. It
 * also holds a delay remark, a live status and a media source. Most fields have a plain getter and
 * setter that store and return values unchanged. Unset ints read as 0 and unset Strings as null.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;

public class LiveModel  implements Serializable {	
	/**
	 * Id, CourseId, LessonId and TeacherId are plain ints. No link between them and the Mooc or
	 * MoocLesson objects is enforced here.
	 */
	private int Id; 
	private int CourseId; 
	private int LessonId;  
	private int TeacherId; 
	private String TeacherName; 
	private int MaxUser; 
	private int Type; 
	private String Title; 
	private int Time; 
	
	/**
	 * RoomId is a long here, as in EnterLiveModel, so those values can be copied across without
	 * conversion.
	 */
	private long RoomId;	
	private String UserNumber; 	
	private String UserRole;	
	private String UserName;		
	private String UserAvatar; 	
	private String DelayRemark;	
	private String Sign;	
	/**
	 * LiveStatus and MediaFrom are ints with no meaning fixed in this class. MoocLesson carries
	 * fields with the same names and types, so values can be copied between the two directly.
	 */
	private int LiveStatus;
	private int MediaFrom;
	private String LiveRoomId;

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getCourseId() {
		return CourseId;
	}
	public void setCourseId(int courseId) {
		CourseId = courseId;
	}
	public int getLessonId() {
		return LessonId;
	}
	public void setLessonId(int lessonId) {
		LessonId = lessonId;
	}
	public int getTeacherId() {
		return TeacherId;
	}
	public void setTeacherId(int teacherId) {
		TeacherId = teacherId;
	}
	public String getTeacherName() {
		return TeacherName;
	}
	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}
	public int getMaxUser() {
		return MaxUser;
	}
	public void setMaxUser(int maxUser) {
		MaxUser = maxUser;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public int getTime() {
		return Time;
	}
	public void setTime(int time) {
		Time = time;
	}
	/**
	 * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
	 * field.
	 */
	public void setRoomId(long RoomId) {
		this.RoomId = RoomId;
	}
	public long getRoomId() {
		return RoomId;
	}
	public String getUserNumber() {
		return UserNumber;
	}
	public void setUserNumber(String userNumber) {
		UserNumber = userNumber;
	}
	public String getUserRole() {
		return UserRole;
	}
	public void setUserRole(String userRole) {
		UserRole = userRole;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getUserAvatar() {
		return UserAvatar;
	}
	public void setUserAvatar(String userAvatar) {
		UserAvatar = userAvatar;
	}
	public String getDelayRemark() {
		return DelayRemark;
	}
	public void setDelayRemark(String delayRemark) {
		DelayRemark = delayRemark;
	}
	public String getSign() {
		return Sign;
	}
	public void setSign(String sign) {
		Sign = sign;
	}
	public void setLiveStatus(int liveStatus) {
		this.LiveStatus = liveStatus;
	}
	public int getLiveStatus() {
		return LiveStatus;
	}

	public void setMediaFrom(int mediaFrom){
		this.MediaFrom = mediaFrom;
	}
	public int getMediaFrom() {
		return MediaFrom;
	}
}
