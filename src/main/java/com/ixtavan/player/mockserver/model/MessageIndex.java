package com.ixtavan.player.mockserver.model;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Messages ordered by offset (in arrival order within one offset). A query returns those with
 * minOffset <= offset <= maxOffset, so a minOffset of -1 reaches from the start.
 */
public class MessageIndex {
    private TreeMap<Integer, List<SignalMessage>> messages = new TreeMap<>();

    public void add(String type, int offset, JsonObject obj) {
        add(new SignalMessage(obj.toString(), offset, type));
    }

    public void add(SignalMessage message) {
        List<SignalMessage> list = messages.get(message.getOffset());
        if (list == null) {
            list = new ArrayList<>();
            messages.put(message.getOffset(), list);
        }
        list.add(message);
    }

    public void clear() {
        messages.clear();
    }

    public List<? extends SignalMessage> query(int minOffset, int maxOffset) {
        List<SignalMessage> result = new ArrayList<>();
        if (minOffset > maxOffset) {
            return result;
        }
        for (Map.Entry<Integer, List<SignalMessage>> entry : messages.subMap(minOffset, true, maxOffset, true).entrySet()) {
            result.addAll(entry.getValue());
        }
        return result;
    }
}
