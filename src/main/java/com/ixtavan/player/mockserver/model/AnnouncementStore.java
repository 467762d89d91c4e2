/*
 * Indexes only notice messages by offset. getAnnouncements returns all of them in offset order,
 * including those at offset -1.
 */
package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Announcements (notice).
 */
public class AnnouncementStore extends SignalStore {
    @Override
    public boolean accept(String type, int offset, JsonObject obj) {
        if (!"notice".equals(type)) {
            return false;
        }
        index.add(type, offset, obj);
        return true;
    }

    public List<? extends SignalMessage> getAnnouncements() {
        return index.query(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
}
