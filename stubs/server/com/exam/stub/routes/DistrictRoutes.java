package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DistrictService's endpoint: stores the signed-in user's home region (one of
 * stubs/data/home_regions.json), whose short name the home nav bar then shows.
 */
public class DistrictRoutes implements StubServer.Routes {
    /** user id -> short name of the region the user picked. */
    private static final Map<Integer, String> REGIONS = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        Map<String, String> names = new ConcurrentHashMap<>();
        for (JsonElement e : StubServer.seed("home_regions").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            names.put(r.get("AreaCode").getAsString(), r.get("ShortName").getAsString());
        }
        server.route("POST", "app/v2/UserCenter/setDistrict", req -> {
            int user = req.userId();
            String code = req.param("areaCode", "");
            String name = names.get(code);
            if (name == null) throw new StubServer.Fail("地区不存在");
            REGIONS.put(user, name);
            server.say("district." + user, code);
            return Integer.parseInt(code);
        });
    }

    /** The short name of the user's region; "全国" before a pick or without a user. */
    static String shortName(Integer user) {
        return user == null ? "全国" : REGIONS.getOrDefault(user, "全国");
    }
}
