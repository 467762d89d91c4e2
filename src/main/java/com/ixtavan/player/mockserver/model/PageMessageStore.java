/*
 * Accepts every type beginning with doc_ and indexes it by offset. Only the inherited query reads
 * it back.
 */
package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;

/**
 * Document list messages (doc_add, doc_del).
 */
public class PageMessageStore extends SignalStore {
    @Override
    public boolean accept(String type, int offset, JsonObject obj) {
        if (!type.startsWith("doc_")) {
            return false;
        }
        index.add(type, offset, obj);
        return true;
    }
}
