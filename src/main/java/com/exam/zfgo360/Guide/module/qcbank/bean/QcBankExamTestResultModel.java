/*
 * Holds the outcome of one exam as plain mutable fields: ids, title, total and earned score, time
 * used as text, a message, counts of correct, wrong and not-done questions, and a score plus
 * number-info text for each of the choice, multi and tof question types. Every field has a getter
 * and setter that assign or return it with no checks. toString joins most fields into one
 * brace-wrapped line.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

public class QcBankExamTestResultModel {

    /**
     * Int fields start at 0 and String fields at null until a setter runs, and no setter checks
     * ranges, so a negative count or a score above ExaminationTotalScore is kept as given.
     */
    private int ExaminationId;
    private int CourseId;
    private String ExaminationTitle;
    private int ExaminationTotalScore;
    /**
     * UsedTime is text, not a number, so nothing in this class does arithmetic on it.
     */
    private String UsedTime;
    private String ResultMessage;
    /**
     * CorrectNumber, ErrorNumber and NotDoneNumber are set independently; nothing here makes them
     * add up to a question count.
     */
    private int CorrectNumber;
    private int ErrorNumber;
    private int NotDoneNumber;
    private int ChoiceScore;
    private int MultiScore;
    private int TofScore;
    /**
     * Each NumberInfo field is free text paired with the score field of the same question type
     * above it.
     */
    private String ChoiceNumberInfo;
    private String MultiNumberInfo;
    private String TofNumberInfo;
    private int ExaminationGetScore;

    /**
     * Builds the text by concatenation in field order. ExaminationId and ExaminationTotalScore
     * print bare, ResultMessage prints without quotes, and the other values sit inside single
     * quotes. With CourseId 5 and TofScore 2 the output contains CourseId='5' and ToFScore='2'.
     * The keys ToFScore and ToFNumberInfo differ in case from the fields TofScore and
     * TofNumberInfo. A null String prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "ExaminationId=" + ExaminationId +
                ", CourseId='" + CourseId + '\'' +
                ", ExaminationTitle='" + ExaminationTitle + '\'' +
                ", ExaminationTotalScore=" + ExaminationTotalScore +
                ", UsedTime='" + UsedTime + '\'' +
                ", ResultMessage=" + ResultMessage +
                ", CorrectNumber='" + CorrectNumber + '\'' +
                ", ErrorNumber='" + ErrorNumber + '\'' +
                ", NotDoneNumber='" + NotDoneNumber + '\'' +
                ", ChoiceScore='" + ChoiceScore + '\'' +
                ", MultiScore='" + MultiScore + '\'' +
                ", ToFScore='" + TofScore + '\'' +
                ", ChoiceNumberInfo='" + ChoiceNumberInfo + '\'' +
                ", MultiNumberInfo='" + MultiNumberInfo + '\'' +
                ", ToFNumberInfo='" + TofNumberInfo + '\'' +
                '}';
    }

    public int getExaminationId() {
        return ExaminationId;
    }

    public void setExaminationId(int examinationId) {
        ExaminationId = examinationId;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getExaminationTitle() {
        return ExaminationTitle;
    }

    public void setExaminationTitle(String examinationTitle) {
        ExaminationTitle = examinationTitle;
    }

    public int getExaminationTotalScore() {
        return ExaminationTotalScore;
    }

    public void setExaminationTotalScore(int examinationTotalScore) {
        ExaminationTotalScore = examinationTotalScore;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }

    public String getUsedTime() {
        return UsedTime;
    }

    public void setUsedTime(String usedTime) {
        UsedTime = usedTime;
    }

    public int getCorrectNumber() {
        return CorrectNumber;
    }

    public void setCorrectNumber(int correctNumber) {
        CorrectNumber = correctNumber;
    }

    public int getErrorNumber() {
        return ErrorNumber;
    }

    public void setErrorNumber(int errorNumber) {
        ErrorNumber = errorNumber;
    }

    public int getNotDoneNumber() {
        return NotDoneNumber;
    }

    public void setNotDoneNumber(int notDoneNumber) {
        NotDoneNumber = notDoneNumber;
    }

    public int getChoiceScore() {
        return ChoiceScore;
    }

    public void setChoiceScore(int choiceScore) {
        ChoiceScore = choiceScore;
    }

    public int getMultiScore() {
        return MultiScore;
    }

    public void setMultiScore(int multiScore) {
        MultiScore = multiScore;
    }

    public int getTofScore() {
        return TofScore;
    }

    public void setTofScore(int tofScore) {
        TofScore = tofScore;
    }

    public String getChoiceNumberInfo() {
        return ChoiceNumberInfo;
    }

    public void setChoiceNumberInfo(String choiceNumberInfo) {
        ChoiceNumberInfo = choiceNumberInfo;
    }

    public String getMultiNumberInfo() {
        return MultiNumberInfo;
    }

    public void setMultiNumberInfo(String multiNumberInfo) {
        MultiNumberInfo = multiNumberInfo;
    }

    public String getTofNumberInfo() {
        return TofNumberInfo;
    }

    public void setTofNumberInfo(String tofNumberInfo) {
        TofNumberInfo = tofNumberInfo;
    }

    /**
     * Stored apart from ExaminationTotalScore; nothing in this class derives one from the other.
     */
    public int getExaminationGetScore() {
        return ExaminationGetScore;
    }

    public void setExaminationGetScore(int examinationGetScore) {
        ExaminationGetScore = examinationGetScore;
    }
}
