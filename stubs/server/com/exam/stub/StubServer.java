package com.exam.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 (the JDK's
 * own server). Each module registers its endpoints from a Routes class in com.exam.stub.routes;
 * answers are computed from the request and the state kept here, seeded from stubs/data/*.json.
 * JSON answers come in the envelope that the app's HttpResponse reads: {code, msg, data}, where
 * code 0 is success and 1 a failure with its message.
 */
public class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The Routes classes of com.exam.stub.routes that are registered when present. */
    private static final String[] ROUTES = {"Payment", "Pages", "AppUpdate", "Login", "Usercenter", "Home",
            "Carousel", "Cms", "District", "Mooc", "Playback", "Qcbank", "Textbook", "Pano", "Jobs"};

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public interface Routes {
        void register(StubServer server);
    }

    /** Thrown by a handler to answer {code:1, msg}. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** Thrown by a handler to answer 404 with {code:1, msg}. */
    public static class NotFound extends Fail {
        public NotFound(String msg) {
            super(msg);
        }
    }

    /** An answer sent as it is, outside the envelope. */
    public static class Raw {
        public final String type;
        public final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public static Raw json(Object o) {
            return new Raw("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        public static Raw html(String html) {
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: query and form fields, multipart files, the body and the headers. */
    public class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数 " + name + " 无效");
            }
        }

        public JsonElement json() {
            return JsonParser.parseString(body.isEmpty() ? "null" : body);
        }

        /** The token from "Authorization: Basic <token>", else from a token field. */
        public String token() {
            String auth = headers.get("authorization");
            if (auth != null && auth.startsWith("Basic ") && auth.length() > 6) return auth.substring(6).trim();
            return param("token");
        }

        /** The signed-in user's id, or null. */
        public Integer userIdOrNull() {
            String t = token();
            return t == null ? null : tokens.get(t);
        }

        /** The signed-in user's id; answers a failure when the token is missing or unknown. */
        public int userId() {
            Integer id = userIdOrNull();
            if (id == null) throw new Fail("请先登录");
            return id;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** token -> user id, for every module. */
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** What the server did last, readable by tests and from the log (e.g. the phone codes it sent). */
    public final Map<String, String> log = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        for (String name : ROUTES) {
            try {
                ((Routes) Class.forName("com.exam.stub.routes." + name + "Routes").getDeclaredConstructor().newInstance())
                        .register(this);
            } catch (ClassNotFoundException absent) {
                // that module's endpoints are not written
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address that the app's server setting (system property guide.server) takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler; paths match without the leading slash and case. */
    public void route(String method, String path, Handler h) {
        routes.put(method.toUpperCase() + " " + norm(path), h);
    }

    public String issueToken(int userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    public void say(String key, String value) {
        log.put(key, value);
        System.out.println("[stub] " + key + " = " + value);
    }

    private static String norm(String path) {
        String p = path.replaceAll("/+", "/").toLowerCase();
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** Seed data: stubs/data/NAME.json (the folder can be moved with the system property stub.data). */
    public static JsonElement seed(String name) {
        return JsonParser.parseString(new String(file(name + ".json"), StandardCharsets.UTF_8));
    }

    /** A file of the seed data folder, as bytes. */
    public static byte[] file(String name) {
        File f = new File(System.getProperty("stub.data", "stubs/data"), name);
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + f + " not readable", e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        Req req = new Req(ex.getRequestMethod(), norm(raw));
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req.params, req.files);
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
        }
        Handler h = routes.get(req.method + " " + req.path);
        Object answer;
        int status = 200;
        if (h == null) {
            status = 404;
            answer = Raw.json(envelope(1, "no such endpoint: " + req.method + " /" + req.path, null));
        } else {
            try {
                Object data = h.handle(req);
                answer = data instanceof Raw ? data : Raw.json(envelope(0, "ok", data));
            } catch (Fail f) {
                if (f instanceof NotFound) status = 404;
                answer = Raw.json(envelope(1, f.getMessage(), null));
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                answer = Raw.json(envelope(1, String.valueOf(e), null));
            }
        }
        Raw r = (Raw) answer;
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                // a repeated field keeps all its values, joined with ","
                into.merge(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"), (a, b) -> a + "," + b);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: java ... com.exam.stub.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.url());
    }
}
