/*
 * A plain data holder for one exam's id, title, time, number of times, course id and status, with
 * a getter and a setter for each field and a toString that prints all six.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

public class QcBankExamInfoModel {// 考试ID
    private int ExaminationId;
    // 考试标题
    private String ExaminationTitle;
    // 考试时长
    private int ExaminationTime;
    // 考试次数
    private int ExaminationTimes;
    // 课程ID
    private int ExaminationCourseId;
    // 考试状态
    private int ExaminationStatus;


    /**
     * Prints every field as a name=value pair inside braces, wrapping the title, time, course id
     * and status values in single quotes; e.g. id 5, title "A" and time 90 give {ExaminationId=5,
     * ExaminationTitle='A', ExaminationTime='90', ...}.
     */
    @Override
    public String toString() {
        return "{" +
                "ExaminationId=" + ExaminationId +
                ", ExaminationTitle='" + ExaminationTitle + '\'' +
                ", ExaminationTime='" + ExaminationTime + '\'' +
                ", ExaminationTimes=" + ExaminationTimes +
                ", ExaminationCourseId='" + ExaminationCourseId + '\'' +
                ", ExaminationStatus='" + ExaminationStatus + '\'' +
                '}';
    }

    public int getExaminationId() {
        return ExaminationId;
    }

    public void setExaminationId(int examinationId) {
        ExaminationId = examinationId;
    }

    public String getExaminationTitle() {
        return ExaminationTitle;
    }

    public void setExaminationTitle(String examinationTitle) {
        ExaminationTitle = examinationTitle;
    }

    /**
     * Returned as stored; this class does no unit conversion or range checks on any of its values.
     */
    public int getExaminationTime() {
        return ExaminationTime;
    }

    public void setExaminationTime(int examinationTime) {
        ExaminationTime = examinationTime;
    }

    public int getExaminationTimes() {
        return ExaminationTimes;
    }

    public void setExaminationTimes(int examinationTimes) {
        ExaminationTimes = examinationTimes;
    }

    public int getExaminationCourseId() {
        return ExaminationCourseId;
    }

    public void setExaminationCourseId(int examinationCourseId) {
        ExaminationCourseId = examinationCourseId;
    }

    public int getExaminationStatus() {
        return ExaminationStatus;
    }

    public void setExaminationStatus(int examinationStatus) {
        ExaminationStatus = examinationStatus;
    }
}
