/*
 * Carries one course entry in a list: an id, a cover string, a name, an alias and a Total count,
 * each with a plain getter and setter and no checks.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

public class QcBankCommonCourseListItemModel {
    public int CourseId;
    public String CourseCover;
    public String CourseName;
    public String CourseAlias;
    /**
     * Total is stored as given and is not computed from anything in this class.
     */
    public int Total;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseCover() {
        return CourseCover;
    }

    public void setCourseCover(String courseCover) {
        CourseCover = courseCover;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseAlias() {
        return CourseAlias;
    }

    public void setCourseAlias(String courseAlias) {
        CourseAlias = courseAlias;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
