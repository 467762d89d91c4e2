/*
 * Holds one note on a question: its id, author name and avatar text, praise count, content, update
 * time and an IsPraise flag. It is Serializable, so it can be carried inside
 * QcBankQuestionItemModel's NoteList under Java serialization.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.io.Serializable;

public class QcBankQuestionNoteItemModel implements Serializable {

    public int NoteId;
    public String UserAvatar;
    public String UserName;
    /**
     * PraiseCount and IsPraise are independent, so calling setPraise does not change the count and
     * callers must update both.
     */
    public int PraiseCount;
    public String Content;
    public String UpdateTime;
    public boolean IsPraise;

    public boolean isPraise() {
        return IsPraise;
    }

    public void setPraise(boolean praise) {
        IsPraise = praise;
    }

    public int getNoteId() {
        return NoteId;
    }

    public void setNoteId(int noteId) {
        NoteId = noteId;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        UserAvatar = userAvatar;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        PraiseCount = praiseCount;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
