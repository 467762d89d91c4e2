/*
 * Keeps user_in and user_out messages by offset and replays them in order to tell who is in the
 * room at a given offset.
 */
package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Users entering (user_in, with user.number) and leaving (user_out, with user_number) the room.
 */
public class UserMessageStore extends SignalStore {
    @Override
    public boolean accept(String type, int offset, JsonObject obj) {
        if (!"user_in".equals(type) && !"user_out".equals(type)) {
            return false;
        }
        index.add(type, offset, obj);
        return true;
    }

    /** The user_in messages of the users in the room at offset. */
    public Collection<? extends SignalMessage> getUsers(int offset) {
        // Keyed by user number. A user_in adds or replaces an entry, and replacing keeps the
        // user's first position. For example, A in at 5, B in at 8 and A out at 10 give A and B at
        // 9, and only B at 10.
        Map<String, SignalMessage> users = new LinkedHashMap<>();
        for (SignalMessage message : index.query(Integer.MIN_VALUE, offset)) {
            JsonObject obj = JsonParser.parseString(message.getJson()).getAsJsonObject();
            if ("user_in".equals(message.getMessageType())) {
                users.put(obj.getAsJsonObject("user").get("number").getAsString(), message);
            } else {
                // A user_out for someone not present changes nothing.
                users.remove(obj.get("user_number").getAsString());
            }
        }
        return users.values();
    }
}
