package com.ixtavan.player.mockserver.model;

/**
 * A page change: the document and the page shown from its offset on.
 */
public class DocShapeMessage extends SignalMessage {
    private String docId;
    private int page;

    public DocShapeMessage(String json, int offset, String messageType, String docId, int page) {
        super(json, offset, messageType);
        this.docId = docId;
        this.page = page;
    }

    public String getDocId() {
        return docId;
    }

    public int getPage() {
        return page;
    }
}
