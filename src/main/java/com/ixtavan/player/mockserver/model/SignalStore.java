package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Keeps the messages of the signal file that it accepts, ordered by offset.
 */
public abstract class SignalStore {
    protected MessageIndex index = new MessageIndex();

    /** Takes the message and returns true when it is of this store's kind. */
    public abstract boolean accept(String type, int offset, JsonObject obj);

    public List<? extends SignalMessage> query(int minOffset, int maxOffset) {
        return index.query(minOffset, maxOffset);
    }

    public void clear() {
        index.clear();
    }
}
