/*
 * Plain data holder for one CMS article, used both by list rows and by the detail screen. The
 * getters and setters only read and write the public fields with no checks, so null strings pass
 * through unchanged.
 */
package com.exam.zfgo360.Guide.module.cms.bean;

public class CmsArticleModel {
    /**
     * Id is the value sent as the "articleId" extra to the detail screen and as the detail request
     * parameter.
     */
    public int Id;
    public String Title;
    public String Summary;
    public String TitleImageUrl;
    public String Content;
    public String CategoryName;
    /**
     * The accessors for IsHot are isHot and setHot rather than getIsHot.
     */
    public boolean IsHot;
    public String PosterName;
    /**
     * Defaults to 0 when the field is never set.
     */
    public int ViewCount;
    /**
     * Held as text and shown exactly as it is, with no date parsing.
     */
    public String PublishTime;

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

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getTitleImageUrl() {
        return TitleImageUrl;
    }

    public void setTitleImageUrl(String titleImageUrl) {
        TitleImageUrl = titleImageUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setHot(boolean hot) {
        IsHot = hot;
    }

    public String getPosterName() {
        return PosterName;
    }

    public void setPosterName(String posterName) {
        PosterName = posterName;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }
}
