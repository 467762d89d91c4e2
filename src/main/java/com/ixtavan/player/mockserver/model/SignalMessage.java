package com.ixtavan.player.mockserver.model;

/**
 * One recorded signalling message of a replay: its JSON text, its offset in the recording (seconds,
 * -1 for messages that belong to no moment) and its message_type.
 */
public class SignalMessage {
    private String json;
    private int offset;
    private String messageType;

    public SignalMessage(String json, int offset, String messageType) {
        this.json = json;
        this.offset = offset;
        this.messageType = messageType;
    }

    public String getJson() {
        return json;
    }

    public int getOffset() {
        return offset;
    }

    public String getMessageType() {
        return messageType;
    }
}
