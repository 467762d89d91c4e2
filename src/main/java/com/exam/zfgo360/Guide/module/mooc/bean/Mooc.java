/*
 * Describes one course for listing and detail views. It holds title, subtitle, logo, member count,
 * price, tags, lesson count, two end dates kept as text, a description, an availability flag and a
 * learning status. The class is serializable, so it can also travel inside LearnCourseModel and
 * MoocDetails. Each setter stores its argument unchanged, with no validation.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;

public class Mooc implements Serializable {
    private int Id;
    private String Title;
    private String SubTitle;
    private String LogoUrl;
    private int MemberCount;
    /**
     * Price is a double, while MoocLesson keeps its price as a BigDecimal. Copying between them
     * needs a conversion, and the double form can carry binary rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double Price;
    private String Tags;
    private int LessonNum;
    /**
     * Both end dates are kept as Strings and never parsed here. Their format is whatever the
     * setter was given, and comparing them as dates is up to the caller.
     */
    private String ValidEndDate;
    private String Description;   //课程介绍
    private String UseValidEndDate; //开课课程的有效期
    /**
     * An int rather than a boolean, so any value may be stored. An unset object reads 0, as does
     * an unset LearnStatus.
     */
    private int Available; //是否有效
    private int LearnStatus; //学习状态
    
 
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getSubTitle() {
		return SubTitle;
	}
	public void setSubTitle(String subTitle) {
		SubTitle = subTitle;
	}
	public String getLogoUrl() {
		return LogoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		LogoUrl = logoUrl;
	}	
	public int getMemberCount() {
		return MemberCount;
	}
	public void setMemberCount(int memberCount) {
		MemberCount = memberCount;
	}
	
	public double getPrice() {
		return Price;
	}
	public void setPrice(double price) {
		Price = price;
	}
	public String getTags() {
		return Tags;
	}
	public void setTags(String tags) {
		Tags = tags;
	}
	
	public int getLessonNum() {
		return LessonNum;
	}
	public void setLessonNum(int lessonNum) {
		LessonNum = lessonNum;
	}
	public String getValidEndDate() {
		return ValidEndDate;
	}
	public void setValidEndDate(String validEndDate) {
		ValidEndDate = validEndDate;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}

	public String getUseValidEndDate() {
		return UseValidEndDate;
	}

	public void setUseValidEndDate(String mUseValidEndDate) {
		UseValidEndDate = mUseValidEndDate;
	}

	public int getAvailable() {
		return Available;
	}

	public void setAvailable(int available) {
		Available = available;
	}

	public int getLearnStatus() {
		return LearnStatus;
	}

	public void setLearnStatus(int learnStatus) {
		LearnStatus = learnStatus;
	}
}
