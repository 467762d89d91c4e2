/*
 * Serializable bean for one pano course, holding its name, cover, pricing, counts, expiry data and
 * the list of its tours. PanoHeaderAdapter reads the id, name, cover and view count to build a
 * course card and to start the detail screen.
 */
package com.exam.zfgo360.Guide.module.pano.bean;

import java.io.Serializable;
import java.util.List;

public class PanoCourse implements Serializable {
    private int Id;
    private String Name;
    /**
     * PanoHeaderAdapter drops the first character of this value and appends the rest to the host,
     * so it is expected to begin with a slash.
     */
    private String CoverUrl;
    private String Description;
    private boolean IsCharge;
    private double Price;
    private int PanoCount;
    private int MemberCount;
    private int FakeMember;
    private boolean Bought;
    private String CourseExpireDate;
    /**
     * Typed as Object, so whatever value is deserialized into it is kept without conversion.
     */
    private Object UseExpireDate;
    /**
     * Shown by PanoHeaderAdapter as the card's view count.
     */
    private int ViewNum;
    /**
     * Each Tour is a stop that TourAdapter lists and opens in PanoActivity.
     */
    private List<Tour> TourList;

    /**
     * Sent by PanoHeaderAdapter as the "courseId" extra when a card is tapped.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Boolean getters here use the get prefix, for example getIsCharge and getBought, rather than
     * is.
     */
    public boolean getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(boolean isCharge) {
        IsCharge = isCharge;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getPanoCount() {
        return PanoCount;
    }

    public void setPanoCount(int panoCount) {
        PanoCount = panoCount;
    }

    public int getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(int memberCount) {
        MemberCount = memberCount;
    }

    public int getFakeMember() {
        return FakeMember;
    }

    public void setFakeMember(int fakeMember) {
        FakeMember = fakeMember;
    }

    public boolean getBought() {
        return Bought;
    }

    public void setBought(boolean bought) {
        Bought = bought;
    }

    public String getCourseExpireDate() {
        return CourseExpireDate;
    }

    public void setCourseExpireDate(String courseExpireDate) {
        CourseExpireDate = courseExpireDate;
    }

    public Object getUseExpireDate() {
        return UseExpireDate;
    }

    public void setUseExpireDate(Object useExpireDate) {
        UseExpireDate = useExpireDate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by this object.
     */
    public List<Tour> getTourList() {
        return TourList;
    }

    public void setTourList(List<Tour> tourList) {
        TourList = tourList;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int viewNum) {
        ViewNum = viewNum;
    }
}
