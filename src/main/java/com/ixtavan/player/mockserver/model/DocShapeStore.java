/*
 * Splits wb and shape_add messages into one MessageIndex per document page, so queryShapes reads a
 * single page's shapes within an offset range.
 */
package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Whiteboard shapes (wb, shape_add), kept per document and page.
 */
public class DocShapeStore extends SignalStore {
    private Map<String, MessageIndex> pages = new HashMap<>();

    @Override
    public boolean accept(String type, int offset, JsonObject obj) {
        if (!"wb".equals(type) && !"shape_add".equals(type)) {
            return false;
        }
        // For example, doc_id "d1" on page 3 is filed under "d1#3".
        String key = obj.get("doc_id").getAsString() + "#" + obj.get("page").getAsInt();
        MessageIndex shapes = pages.get(key);
        if (shapes == null) {
            shapes = new MessageIndex();
            pages.put(key, shapes);
        }
        shapes.add(type, offset, obj);
        return true;
    }

    public Collection<? extends SignalMessage> queryShapes(String docId, int page, int minOffset, int maxOffset) {
        MessageIndex shapes = pages.get(docId + "#" + page);
        // An unknown page gives an empty list rather than null.
        return shapes == null ? Collections.<SignalMessage>emptyList() : shapes.query(minOffset, maxOffset);
    }

    @Override
    public void clear() {
        // Clears the inherited index as well as the per-page indexes.
        super.clear();
        pages.clear();
    }
}
