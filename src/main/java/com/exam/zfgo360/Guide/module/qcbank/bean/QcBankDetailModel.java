/*
 * Holds one course's detail: identity, cover, summary, paper counts, payment fields and two string
 * lists. It implements Serializable and does no derivation, so the counts and lists are kept
 * consistent only by whoever fills them.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.io.Serializable;
import java.util.List;

public class QcBankDetailModel implements Serializable {
    public int CourseId;
    public String CourseName;
    public String CourseCover;
    public String CourseSummary;
    /**
     * TestPaperCount is independent of TestPaperList, so setting a list of three papers leaves the
     * count at whatever value it held before.
     */
    public int TestPaperCount;
    public int PayCount;
    public double Price;
    /**
     * PayStatus and Available are bare ints with no constants or checks here, so any int value is
     * accepted.
     */
    public int PayStatus;
    public int Available;
    /**
     * Both lists hold plain strings and are null until set; a List assigned here must be
     * serializable for Java serialization of this model to succeed.
     */
    public List<String> TestPaperList;
    public List<String> ChapterList;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseCover() {
        return CourseCover;
    }

    public void setCourseCover(String courseCover) {
        CourseCover = courseCover;
    }

    public String getCourseSummary() {
        return CourseSummary;
    }

    public void setCourseSummary(String courseSummary) {
        CourseSummary = courseSummary;
    }

    public int getTestPaperCount() {
        return TestPaperCount;
    }

    public void setTestPaperCount(int testPaperCount) {
        TestPaperCount = testPaperCount;
    }

    public int getPayCount() {
        return PayCount;
    }

    public void setPayCount(int payCount) {
        PayCount = payCount;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getAvailable() {
        return Available;
    }

    public void setAvailable(int available) {
        Available = available;
    }

    public List<String> getTestPaperList() {
        return TestPaperList;
    }

    public void setTestPaperList(List<String> testPaperList) {
        TestPaperList = testPaperList;
    }

    public List<String> getChapterList() {
        return ChapterList;
    }

    public void setChapterList(List<String> chapterList) {
        ChapterList = chapterList;
    }
}
