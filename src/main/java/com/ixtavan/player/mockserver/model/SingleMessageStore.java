package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Page changes (page_change with doc_id and page): the latest one up to an offset tells the
 * document and page shown then.
 */
public class SingleMessageStore extends SignalStore {
    @Override
    public boolean accept(String type, int offset, JsonObject obj) {
        if (!"page_change".equals(type)) {
            return false;
        }
        index.add(new DocShapeMessage(obj.toString(), offset, type, obj.get("doc_id").getAsString(), obj.get("page").getAsInt()));
        return true;
    }

    /** The page change in force at maxOffset, or null. */
    public SignalMessage findDocument(int maxOffset) {
        List<? extends SignalMessage> changes = index.query(Integer.MIN_VALUE, maxOffset);
        return changes.isEmpty() ? null : changes.get(changes.size() - 1);
    }
}
