package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HomeService's dashboard endpoints: the nav bar (the user's region from DistrictRoutes and the
 * count of unread messages of stubs/data/usercenter_messages.json), the recommended courses of
 * mooc_courses.json and the live lessons of mooc_lives.json and mooc_lessons.json not yet over (start
 * times relative to the server's start), the hot news of cms_articles.json, and the recommended
 * question banks and pano courses of qcbank_courses.json and pano_courses.json. The recommended
 * books come from TextbookRoutes' book list, IsOpenCourse from MoocRoutes.
 */
public class HomeRoutes implements StubServer.Routes {
    private final long started = System.currentTimeMillis();

    @Override
    public void register(StubServer server) {
        List<JsonObject> moocs = list(StubServer.seed("mooc_courses"));
        List<JsonObject> lessons = list(StubServer.seed("mooc_lessons"));
        List<JsonObject> lives = list(StubServer.seed("mooc_lives"));
        List<JsonObject> messages = list(StubServer.seed("usercenter_messages"));
        List<JsonObject> news = list(StubServer.seed("cms_articles"));
        List<JsonObject> banks = list(StubServer.seed("qcbank_courses"));
        List<JsonObject> panos = list(StubServer.seed("pano_courses"));

        server.route("GET", "app/v2/UserCenter/getbarinfo", req -> {
            Integer user = req.userIdOrNull();
            int unread = 0;
            for (JsonObject m : messages) {
                if (user != null && m.get("RecipientId").getAsString().equals(String.valueOf(user))
                        && !m.get("Read").getAsBoolean()) unread++;
            }
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("ShortName", DistrictRoutes.shortName(user));
            bar.put("MessageTotal", unread);
            return bar;
        });
        server.route("GET", "app/v2/mooc/rcmdmooclist", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : top(moocs, "MemberCount", req.intParam("top", 5))) {
                JsonObject r = c.deepCopy();
                r.remove("Teachers");
                r.remove("Ratings");
                rows.add(r);
            }
            return rows;
        });
        server.route("GET", "app/v2/mooc/livenotice", req -> {
            List<Map<String, Object>> notices = new ArrayList<>();
            for (JsonObject live : lives) {
                int status = live.get("LiveStatus").getAsInt();
                if (status == 4) continue; // over, only its replay is left
                JsonObject lesson = find(lessons, live.get("LessonId").getAsInt());
                Date start = new Date(started + live.get("StartsIn").getAsLong() * 1000);
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("Id", lesson.get("Id").getAsInt());
                n.put("CourseId", lesson.get("CourseId").getAsInt());
                n.put("Title", lesson.get("Title").getAsString());
                n.put("CourseTitle", find(moocs, lesson.get("CourseId").getAsInt()).get("Title").getAsString());
                n.put("LiveStatus", status);
                n.put("NoticeDate", new SimpleDateFormat("MM月dd日").format(start));
                n.put("NoticeTime", new SimpleDateFormat("HH:mm").format(start));
                notices.add(n);
            }
            // On air first, then by start.
            notices.sort(Comparator.comparing((Map<String, Object> n) -> (int) n.get("LiveStatus") != 2)
                    .thenComparing(n -> n.get("NoticeDate") + " " + n.get("NoticeTime")));
            return notices;
        });
        server.route("GET", "app/v2/news/rcmdlist", req -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject a : news) if (a.get("IsHot").getAsBoolean()) hot.add(a);
            return hot;
        });
        server.route("GET", "app/v2/qc/course/rcmds", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : top(banks, "MemberCount", 4)) {
                JsonObject r = c.deepCopy();
                r.remove("Banks");
                r.addProperty("IsCharged", r.get("Price").getAsDouble() > 0);
                rows.add(r);
            }
            return rows;
        });
        server.route("GET", "app/v2/pano/rcmdlist", req ->
                top(panos, "ViewNum", req.intParam("top", 4)));
    }

    private static List<JsonObject> list(JsonElement array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The first n rows by the given count, highest first. */
    private static List<JsonObject> top(List<JsonObject> rows, String count, int n) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt((JsonObject r) -> r.get(count).getAsInt()).reversed());
        return new ArrayList<>(sorted.subList(0, Math.min(Math.max(n, 0), sorted.size())));
    }

    private static JsonObject find(List<JsonObject> rows, int id) {
        for (JsonObject r : rows) if (r.get("Id").getAsInt() == id) return r;
        throw new StubServer.Fail("内容不存在");
    }
}
