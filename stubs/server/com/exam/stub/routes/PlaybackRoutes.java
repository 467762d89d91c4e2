package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the live-replay host (playback/...), which can't be had: for a replay room of
 * stubs/data/mooc_replays.json and a video token that MoocRoutes had issued for that room, it
 * answers the recorded signal file (a JSON array of messages), the list of its segments (their
 * EndOffset) and each segment's messages. Another room or token answers a failure.
 */
public class PlaybackRoutes implements StubServer.Routes {
    /** Per server: video token -> room id. */
    private static final Map<StubServer, Map<String, String>> TOKENS = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();

    static String issueToken(StubServer server, String roomId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens(server).put(token, roomId);
        server.say("playback token " + roomId, token);
        return token;
    }

    static long partnerId(String roomId) {
        for (JsonElement e : StubServer.seed("mooc_replays").getAsJsonArray()) {
            if (e.getAsJsonObject().get("RoomId").getAsString().equals(roomId)) return e.getAsJsonObject().get("PartnerId").getAsLong();
        }
        return 0;
    }

    private static Map<String, String> tokens(StubServer server) {
        synchronized (TOKENS) {
            return TOKENS.computeIfAbsent(server, s -> new ConcurrentHashMap<>());
        }
    }

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.seed("mooc_replays").getAsJsonArray()) {
            rooms.put(e.getAsJsonObject().get("RoomId").getAsString(), e.getAsJsonObject());
        }
        server.route("GET", "playback/signal", req -> room(server, req).get("Signal"));
        server.route("GET", "playback/segments", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : room(server, req).getAsJsonArray("Segments")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Index", list.size());
                m.put("EndOffset", e.getAsJsonObject().get("EndOffset").getAsInt());
                list.add(m);
            }
            return list;
        });
        server.route("GET", "playback/segment", req -> {
            int index = req.intParam("index", -1);
            JsonArray segments = room(server, req).getAsJsonArray("Segments");
            if (index < 0 || index >= segments.size()) throw new StubServer.Fail("分段不存在");
            return segments.get(index).getAsJsonObject().get("Messages");
        });
    }

    private JsonObject room(StubServer server, StubServer.Req req) {
        String roomId = req.param("room_id");
        JsonObject room = roomId == null ? null : rooms.get(roomId);
        if (room == null || !roomId.equals(tokens(server).get(req.param("token", "")))) {
            throw new StubServer.Fail("回放房间不存在或令牌无效");
        }
        return room;
    }
}
