/*
 * Holds one exam-paper entry: ids, name, notice, scores, timing, question count and range,
 * difficulty, settings, creator and author, flags, price, status and user count. The scores and
 * price are BigDecimal, while the other numbers are ints. Accessors only read or assign the
 * fields.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.math.BigDecimal;

public class QcBankExamListItemModel {

    public int Id;
    public int CourseId;
    public String PaperName;
    public String Notice;
    /**
     * BigDecimal.equals compares scale as well as value, so 60.0 and 60.00 are not equal; use
     * compareTo, which returns 0 for that pair, when checking a score against PassScore.
     */
    public BigDecimal TotalScore;
    public BigDecimal PassScore;
    public int TestTime;
    public int QuesCount;
    public String QuesRange;
    public int Difficulty;
    public String Settings;
    public int CreatorId;
    /**
     * CreateTime has no getter or setter, so it can only be read or written through the public
     * field, and tools that find properties by accessor do not see it.
     */
    public String CreateTime;
    public int AuthorId;
    /**
     * As in QcBankChapterListModel, the accessors isCharge/setCharge and isDeleted/setDeleted
     * expose these flags as properties named "charge" and "deleted".
     */
    public boolean IsCharge;
    public boolean IsDeleted;
    public BigDecimal Price;
    public int Status;
    public int UserNumber;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String paperName) {
        PaperName = paperName;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public BigDecimal getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(BigDecimal totalScore) {
        TotalScore = totalScore;
    }

    public BigDecimal getPassScore() {
        return PassScore;
    }

    public void setPassScore(BigDecimal passScore) {
        PassScore = passScore;
    }

    public int getTestTime() {
        return TestTime;
    }

    public void setTestTime(int testTime) {
        TestTime = testTime;
    }

    public int getQuesCount() {
        return QuesCount;
    }

    public void setQuesCount(int quesCount) {
        QuesCount = quesCount;
    }

    public String getQuesRange() {
        return QuesRange;
    }

    public void setQuesRange(String quesRange) {
        QuesRange = quesRange;
    }

    public int getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(int difficulty) {
        Difficulty = difficulty;
    }

    public String getSettings() {
        return Settings;
    }

    public void setSettings(String settings) {
        Settings = settings;
    }

    public int getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(int creatorId) {
        CreatorId = creatorId;
    }

    public int getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(int authorId) {
        AuthorId = authorId;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isCharge() {
        return IsCharge;
    }

    public void setCharge(boolean charge) {
        IsCharge = charge;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(int userNumber) {
        UserNumber = userNumber;
    }

}
