package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;

/**
 * The stub server's newest-version answer, from stubs/data/app_version.json.
 */
public class AppUpdateRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer server) {
        JsonElement version = StubServer.seed("app_version");
        server.route("GET", "app/v2/app/version", req -> version);
    }
}
