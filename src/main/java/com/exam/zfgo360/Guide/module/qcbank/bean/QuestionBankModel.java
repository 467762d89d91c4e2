/*
 * Holds an id, course name, logo URL text, a charge flag, member count and a double price, all
 * public with plain accessors.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

public class QuestionBankModel {

    public int Id;
    public String CourseName;
    public String LogoUrl;
    /**
     * The accessors are isCharged and setCharged. The flag and Price are set separately, so
     * nothing keeps, for example, a zero Price in line with the flag.
     */
    public boolean IsCharged;
    public int MemberCount;
    /**
     * Price is a double, so a value such as 0.1 is held as a binary approximation.
     */
    public double Price;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public boolean isCharged() {
        return IsCharged;
    }

    public void setCharged(boolean charged) {
        IsCharged = charged;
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
}
