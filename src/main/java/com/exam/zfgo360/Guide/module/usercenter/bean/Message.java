/*
 * Holds one message's id, sender name, sender avatar path, content, send time, remarks and read
 * flag, exposed through getters only. getContent returns the SendContent field, and RecipientId
 * has no getter.
 */
package com.exam.zfgo360.Guide.module.usercenter.bean;

public class Message {
    private int Id;
    private String RecipientId;

    public String getSenderName() {
        return SenderName;
    }

    public String getSenderUrl() {
        return SenderUrl;
    }

    public String getContent() {
        return SendContent;
    }

    private String SenderName;
    private String SenderUrl;
    private String SendContent;
    private String SendTime;
    private String Remarks;
    private boolean Read;


    public int getId() {
        return Id;
    }

    public String getRemarks() {
        return Remarks;
    }

    public boolean getRead() {
        return Read;
    }

    public String getSendTime() {
        return SendTime;
    }
}
