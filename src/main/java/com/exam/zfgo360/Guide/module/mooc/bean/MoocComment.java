/*
 * Holds one course review: the star rating, text, time, the poster's name and avatar, and a total
 * review count for the course. Unlike the other beans in this package it does not implement
 * Serializable, so Java serialization cannot write it directly or as a field of a serializable
 * object.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

public class MoocComment {
	/**
	 * CreateTime is a String, so no date parsing or ordering is done by this class.
	 */
	private int Id;// 主键
	private int CourseId;// 关联课程Id
	private int Rating;// 评价星级
	private String Comment;// 评价
	private String CreateTime;// 评价时间
	private String PosterName;// 评论用户名称
	private String PosterAvatar;// 评论用户头像
	private int RatingTotal;// 本课程总评价数
	
	/**
	 * Builds the text by plain concatenation in field order, and RatingTotal is left out. Numbers
	 * after the first are wrapped in single quotes. For example, Id 3, CourseId 7 and Rating 5
	 * give text starting with {Id=3, CourseId='7', Rating='5'. Null strings appear as the word
	 * null.
	 */
	public String toString(){
		return "{Id=" +Id+ ", CourseId='" +CourseId+ "', Rating='" +Rating+ "', Comment='" +Comment+"'" +
				"CreateTime=" +CreateTime + ", PosterName='" +PosterName+ "', PosterAvatar='" +PosterAvatar+"'}";
	}
	public void setId(int id) {
		this.Id = id;
	}
	public int getId() {
		return Id;
	}
	
	public void setCourseId(int courseId) {
		this.CourseId = courseId;
	}
	public int getCourseId() {
		return CourseId;
	}
	
	public void setRating(int rating) {
		this.Rating = rating;
	}
	public int getRating() {
		return Rating;
	}
	
	public void setComment(String comment) {
		this.Comment = comment;
	}
	public String getComment() {
		return Comment;
	}
	
	public void setCreateTime(String createTime) {
		this.CreateTime = createTime;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	
	public void setPosterName(String posterName) {
		this.PosterName = posterName;
	}
	public String getPosterName() {
		return PosterName;
	}
	
	public void setPosterAvatar(String posterAvatar) {
		this.PosterAvatar = posterAvatar;
	}
	public String getPosterAvatar() {
		return PosterAvatar;
	}

	/**
	 * RatingTotal describes the whole course, so every comment of one course would carry the same
	 * value.
	 */
	public void setRatingTotal(int ratingTotal){
		RatingTotal = ratingTotal;
	}
	public int getRatingTotal(){
		return RatingTotal;
	}
	
	
	
	
}
