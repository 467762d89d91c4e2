/*
 * Accepts only message_receive and indexes it by offset. Every other type returns false, leaving
 * it for another store.
 */
package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;

/**
 * Chat messages (message_receive).
 */
public class ChatMessageStore extends SignalStore {
    @Override
    public boolean accept(String type, int offset, JsonObject obj) {
        if (!"message_receive".equals(type)) {
            return false;
        }
        index.add(type, offset, obj);
        return true;
    }
}
