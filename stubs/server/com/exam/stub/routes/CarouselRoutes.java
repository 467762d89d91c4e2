package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * CarouselImageService's endpoints: the items of stubs/data/home_carousels.json by Position (1 home
 * banner, 2 jobs, 3 panos, 4 launch advert). A link item's relative LinkUrl is answered on this
 * server's own address.
 */
public class CarouselRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer server) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : StubServer.seed("home_carousels").getAsJsonArray()) items.add(e.getAsJsonObject());

        server.route("GET", "app/v2/carousel/homecarousel", req -> at(server, items, 1));
        server.route("GET", "app/v2/carousel/jobscarousel", req -> at(server, items, 2));
        server.route("GET", "app/v2/carousel/panoscarousel", req -> at(server, items, 3));
        server.route("GET", "app/v2/carousel/carousel", req -> at(server, items, req.intParam("position", 0)));
    }

    private static List<JsonObject> at(StubServer server, List<JsonObject> items, int position) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.get("Position").getAsInt() != position) continue;
            JsonObject copy = item.deepCopy();
            if (copy.has("ParamsHrefLink")) {
                JsonObject link = copy.getAsJsonObject("ParamsHrefLink");
                link.addProperty("LinkUrl", server.url() + link.get("LinkUrl").getAsString());
            }
            found.add(copy);
        }
        return found;
    }
}
