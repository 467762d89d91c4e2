/*
 * Describes one lesson of a course and can also stand for a chapter, since Children holds nested
 * MoocLesson entries. Together these form a tree that callers walk recursively. It carries
 * numbering, publishing and payment flags, and media details such as source, id, length and
 * address. It also has counters, timestamps, a price, a playable flag, a live status, and notice
 * date and time strings. Most accessors simply store and return values. Primitive fields default
 * to 0 or false, and object fields such as Price, Children and the dates default to null.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MoocLesson implements Serializable {

    private int Id;
    private int CourseId; //课程Id
    /**
     * ChapterNum and SectionNum are two separate ints. Ordering lessons by chapter and then by
     * section is left to the caller.
     */
    private int ChapterNum;//章节序号
    private String Title;
    private String Description;
    private boolean IsPublished; //是否公布
    private int ContentTypeId;
    private String CourseTitle;// 课程标题

    private int SectionNum;//小节序号
    private int MediaFrom;//视频来源
    private int LiveId;
    private int MediaId;//视频ID
    private int LeanedNum;
    private boolean IsFree;
    private int MediaLength;
    private String MediaUrl;
    private int ViewNum;
    /**
     * The Date objects are stored and returned by reference. Changing a returned Date with setTime
     * changes this lesson's value too.
     */
    private Date CreateTime;
    private Date UpdateTime;
    private boolean IsPayment;
    private String LogoUrl;
    /**
     * Price is a BigDecimal and stays null until set, unlike the double price in Mooc, which reads
     * 0.0 when unset.
     */
    private BigDecimal Price;

    /**
     * EnableShowContent is a separate flag from IsFree and IsPayment. This class does not derive
     * it from them, so whoever fills the object must set it.
     */
    private boolean EnableShowContent; //是否可以播放
    /**
     * Each child is itself a MoocLesson and may have its own Children. A null list and an empty
     * list both mean no entries, so code walking the tree should handle both.
     */
    private List<MoocLesson> Children;//子目录
    
    private int LiveStatus;//直播状态
    /**
     * NoticeDate and NoticeTime are kept as two separate Strings, with no parsing or combining
     * here.
     */
    private String NoticeDate;  //预告日期
    private String NoticeTime;  //预告时间

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public int getChapterNum() {
        return ChapterNum;
    }

    public void setChapterNum(int chapterNum) {
        ChapterNum = chapterNum;
    }

    public int getSectionNum() {
        return SectionNum;
    }

    public void setSectionNum(int sectionNum) {
        SectionNum = sectionNum;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getDescription() {
        return Description;
    }

    public void setIsPublished(boolean isPublished) {
        this.IsPublished = isPublished;
    }

    /**
     * The getter is named GetIsPublished with a capital G. Callers and any tool that looks
     * accessors up by name must use that exact spelling.
     */
    public boolean GetIsPublished() {
        return IsPublished;
    }

    public void setContentTypeId(int contentTypeId) {
        this.ContentTypeId = contentTypeId;
    }

    public int getContentTypeId() {
        return ContentTypeId;
    }

    public void setMediaFrom(int mediaFrom) {
        this.MediaFrom = mediaFrom;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int liveId) {
        this.LiveId = liveId;
    }

    public int getMediaFrom() {
        return MediaFrom;
    }

    public void setMediaId(int mediaId) {
        this.MediaId = mediaId;
    }

    public int getMediaId() {
        return MediaId;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.MediaUrl = mediaUrl;
    }
    
    public void setMediaLength(int mediaLength) {
        this.MediaLength = mediaLength;
    }
    

    public int getMediaLength() {
        return MediaLength;
    }

    public void setIsFree(boolean isFree) {
        this.IsFree = isFree;
    }

    public boolean getIsFree() {
        return IsFree;
    }

    public void setLeanedNum(int leanedNum) {
        this.LeanedNum = leanedNum;
    }

    public int getLeanedNum() {
        return LeanedNum;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int viewNum) {
        this.ViewNum = viewNum;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        this.CreateTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.UpdateTime = updateTime;
    }

    public Date getUpdateTime() {
        return UpdateTime;
    }

    public void setIsPayment(boolean isPayment) {
        this.IsPayment = isPayment;
    }

    /**
     * Returns a boxed Boolean built from the primitive field, so it is never null. It reads false
     * when the field was never set.
     */
    public Boolean getIsPayment() {
        return IsPayment;
    }

    public void setLogoUrl(String logoUrl) {
        this.LogoUrl = logoUrl;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setPrice(BigDecimal price) {
        this.Price = price;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setEnableShowContent(boolean enableShowContent) {
        this.EnableShowContent = enableShowContent;
    }

    public boolean getEnableShowContent() {
        return EnableShowContent;
    }

    public void setChildren(List<MoocLesson> children) {
        this.Children = children;
    }

    /**
     * Returns the stored list itself, so adding to it changes this lesson's children.
     */
    public List<MoocLesson> getChildren() {
        return Children;
    }

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.LiveStatus = liveStatus;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.CourseTitle = courseTitle;
    }
    
    public String getNoticeDate() {
    	return NoticeDate;
    }
    
    public void setNoticeDate(String noticeDate) {
    	NoticeDate = noticeDate;
    }
    
    public String getNoticeTime() {
    	return NoticeTime;
    }
    
    public void setNoticeTime(String noticeTime) {
    	NoticeTime = noticeTime;
    }
}
