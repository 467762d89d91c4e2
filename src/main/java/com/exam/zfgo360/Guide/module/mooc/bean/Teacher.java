package com.exam.zfgo360.Guide.module.mooc.bean;

/**
 * Holds a teacher's name, description and avatar address. It implements Serializable, so
 * Java serialization can write it on its own or as part of another object.
 */
public class Teacher implements java.io.Serializable {
	private String TeacherName;
	private String Description;
	private String AvatarUrl;
	
	public String getTeacherName() {
		return TeacherName;
	}
	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getAvatarUrl() {
		return AvatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		AvatarUrl = avatarUrl;
	}

}
