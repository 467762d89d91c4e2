package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * CmsService's endpoints: the articles of stubs/data/cms_articles.json, newest first and paged;
 * reading an article counts a view.
 */
public class CmsRoutes implements StubServer.Routes {
    private final List<JsonObject> articles = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.seed("cms_articles").getAsJsonArray()) articles.add(e.getAsJsonObject());
        articles.sort(Comparator.comparing((JsonObject a) -> a.get("PublishTime").getAsString()).reversed());

        server.route("GET", "app/v2/news/list", req -> {
            int size = Math.max(1, req.intParam("pageSize", 8));
            int from = Math.max(0, req.intParam("page", 1) - 1) * size;
            synchronized (articles) {
                return new ArrayList<>(articles.subList(Math.min(from, articles.size()), Math.min(from + size, articles.size())));
            }
        });
        server.route("GET", "app/v2/news/detail", req -> {
            int id = req.intParam("articleId", 0);
            synchronized (articles) {
                for (JsonObject a : articles) {
                    if (a.get("Id").getAsInt() == id) {
                        a.addProperty("ViewCount", a.get("ViewCount").getAsInt() + 1);
                        return a.deepCopy();
                    }
                }
            }
            throw new StubServer.Fail("文章不存在");
        });
    }
}
