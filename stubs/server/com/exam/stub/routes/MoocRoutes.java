package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MoocService's endpoints (app/v2/mooc/...): the courses, chapters, lessons, teachers and ratings of
 * stubs/data/mooc_courses.json and mooc_lessons.json, the live classes of mooc_lives.json; per user:
 * the courses opened (free courses joined), the orders created (unpaid, with their pay countdown,
 * listed by status), the watch progress reported (its last lesson is the user's lesson), live-room
 * entry and replay tokens (issued by PlaybackRoutes, the replay host's stand-in), the courseware
 * page of a lesson (Mooc/CourseLesson/ContentPreview), the lessons' media (stubs/data/media.mp4).
 * Paid courses open only through a paid order, which this server never makes.
 */
public class MoocRoutes implements StubServer.Routes {
    /** Seconds an unpaid order may still be paid. */
    private static final int PAY_SECONDS = 30 * 60;

    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final List<JsonObject> lessons = new ArrayList<>();
    private final Map<Integer, JsonObject> lives = new LinkedHashMap<>();
    private final long started = System.currentTimeMillis();
    /** user id -> ids of the courses the user has opened */
    private final Map<Integer, Set<Integer>> opened = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** "user/course" -> the lesson of the user's last progress report in that course */
    private final Map<String, Integer> learning = new ConcurrentHashMap<>();
    private int nextOrderId = 1;

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.seed("mooc_courses").getAsJsonArray()) {
            courses.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seed("mooc_lessons").getAsJsonArray()) {
            lessons.add(e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seed("mooc_lives").getAsJsonArray()) {
            lives.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject());
        }

        server.route("GET", "app/v2/mooc/mooclist", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : courses.values()) list.add(mooc(c, null));
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("GET", "app/v2/mooc/coursedetail", req -> {
            JsonObject c = course(req.intParam("id", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Mooc", mooc(c, req.userIdOrNull()));
            m.put("ListMoocLesson", chapters(c.get("Id").getAsInt(), req.userIdOrNull()));
            m.put("ListTeacher", c.get("Teachers"));
            return m;
        });
        server.route("GET", "app/v2/mooc/IsOpenCourse", req ->
                req.userIdOrNull() != null && isOpen(req.userIdOrNull(), req.intParam("courseId", 0)));
        server.route("POST", "app/v2/mooc/openfreecourse", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("courseId", 0));
            if (c.get("Price").getAsDouble() != 0 || c.get("Available").getAsInt() != 1) throw new StubServer.Fail("该课程不能免费加入");
            opened.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(c.get("Id").getAsInt());
            server.say("mooc join " + user, c.get("Id").getAsString());
            return c.get("Id").getAsInt();
        });
        server.route("POST", "app/v2/mooc/CreateOrder", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("moocId", 0));
            if (c.get("Price").getAsDouble() == 0 || c.get("Available").getAsInt() != 1) throw new StubServer.Fail("该课程不能购买");
            if (isOpen(user, c.get("Id").getAsInt())) throw new StubServer.Fail("您已开通该课程");
            Map<String, Object> o = new LinkedHashMap<>();
            synchronized (orders) {
                int id = nextOrderId++;
                o.put("OrderId", id);
                o.put("UserId", user);
                o.put("Created", System.currentTimeMillis());
                o.put("OrderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
                o.put("CourseId", c.get("Id").getAsInt());
                o.put("OrderStatus", 0);
                orders.add(o);
            }
            server.say("mooc order " + user, String.valueOf(o.get("OrderId")));
            return order(o);
        });
        server.route("GET", "app/v2/mooc/orderlist", req -> {
            int user = req.userId();
            int status = req.intParam("Status", -1);
            List<Object> list = new ArrayList<>();
            synchronized (orders) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> o = orders.get(i);
                    if ((int) o.get("UserId") == user && (status == -1 || status == (int) o.get("OrderStatus"))) list.add(order(o));
                }
            }
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("GET", "app/v2/mooc/myCourse", req -> {
            int user = req.userId();
            List<Object> list = new ArrayList<>();
            for (int id : opened.getOrDefault(user, new LinkedHashSet<>())) list.add(mooc(courses.get(id), user));
            return page(list, req.intParam("loadpage", 1), req.intParam("pageSize", 5));
        });
        server.route("GET", "app/v2/mooc/LessonList", req -> chapters(course(req.intParam("courseId", 0)).get("Id").getAsInt(), req.userIdOrNull()));
        server.route("GET", "app/v2/mooc/CourseRatingList", req -> {
            JsonObject c = course(req.intParam("courseId", 0));
            List<Object> list = new ArrayList<>();
            int n = 0;
            for (JsonElement e : c.getAsJsonArray("Ratings")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("Id", c.get("Id").getAsInt() * 100 + ++n);
                r.addProperty("CourseId", c.get("Id").getAsInt());
                r.addProperty("RatingTotal", c.getAsJsonArray("Ratings").size());
                list.add(r);
            }
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("GET", "app/v2/Mooc/userCourse", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("courseId", 0));
            int courseId = c.get("Id").getAsInt();
            Integer last = learning.get(user + "/" + courseId);
            JsonObject lesson = last == null ? null : lesson(last);
            Map<String, Object> course = mooc(c, user);
            course.put("LearnStatus", lesson == null ? 1 : 2);
            if (lesson == null) {
                for (JsonObject l : lessons) {
                    if (l.get("CourseId").getAsInt() == courseId && l.get("SectionNum").getAsInt() > 0) {
                        lesson = l;
                        break;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Course", course);
            m.put("Lesson", lesson == null ? null : lessonData(lesson, user));
            return m;
        });
        server.route("POST", "app/v2/Mooc/progress", req -> {
            int user = req.userId();
            JsonObject lesson = lesson(req.intParam("LessonId", 0));
            learning.put(user + "/" + lesson.get("CourseId").getAsInt(), lesson.get("Id").getAsInt());
            server.say("mooc progress " + user, lesson.get("Id").getAsInt() + "/" + req.intParam("Watch", 0) + "/" + req.intParam("LearnState", 1));
            return lesson.get("Id").getAsInt();
        });
        server.route("GET", "app/v2/Mooc/lessoninfo", req -> lessonData(lesson(req.intParam("lessonId", 0)), req.userIdOrNull()));
        server.route("GET", "Mooc/CourseLesson/ContentPreview", req -> {
            JsonObject l = lesson(req.intParam("lessonId", 0));
            return StubServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/></head><body><h3>" + l.get("Title").getAsString()
                    + "</h3><p>" + (l.has("Description") ? l.get("Description").getAsString() : "") + "</p></body></html>");
        });
        server.route("GET", "app/v2/Mooc/brotherlesson", req -> chapters(lesson(req.intParam("lessonId", 0)).get("CourseId").getAsInt(), req.userIdOrNull()));
        server.route("GET", "app/v2/Mooc/relevant", req -> {
            int courseId = lesson(req.intParam("lessonId", 0)).get("CourseId").getAsInt();
            List<Object> list = new ArrayList<>();
            for (JsonObject c : courses.values()) {
                if (c.get("Id").getAsInt() != courseId && c.get("Available").getAsInt() == 1) list.add(mooc(c, null));
            }
            return list;
        });
        server.route("GET", "app/v2/Mooc/getPlayerUrl", req -> {
            JsonObject lesson = lesson(req.intParam("lessonId", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Url", "http://" + req.headers.get("host") + "/media/" + lesson.get("MediaId").getAsInt() + ".mp4");
            m.put("Expires", (int) (System.currentTimeMillis() / 1000) + 3600);
            m.put("Duration", lesson.get("MediaLength").getAsInt());
            m.put("CoverUrl", lesson.has("LogoUrl") ? lesson.get("LogoUrl").getAsString() : null);
            return m;
        });
        // A lesson's media, by its MediaId or by course and media id (parameter only breaks caches): one
        // placeholder body for all; another id answers 404.
        StubServer.Raw media = new StubServer.Raw("video/mp4", StubServer.file("media.mp4"));
        for (JsonObject l : lessons) {
            if (l.has("MediaId")) server.route("GET", "media/" + l.get("MediaId").getAsInt() + ".mp4", req -> media);
        }
        server.route("GET", "Mooc/CourseLesson/Resource", req -> {
            for (JsonObject l : lessons) {
                if (l.has("MediaId") && l.get("MediaId").getAsInt() == req.intParam("mediaId", 0)
                        && l.get("CourseId").getAsInt() == req.intParam("courseId", 0)) return media;
            }
            throw new StubServer.NotFound("媒体不存在");
        });
        server.route("GET", "app/v2/Mooc/liveinfo", req -> {
            JsonObject lesson = lesson(req.intParam("lessonId", 0));
            if (!lesson.has("LiveId")) throw new StubServer.Fail("该课时不是直播课");
            JsonObject live = lives.get(lesson.get("LiveId").getAsInt());
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : live.entrySet()) m.put(e.getKey(), e.getValue());
            m.remove("StartsIn");
            m.put("CourseId", lesson.get("CourseId").getAsInt());
            m.put("Time", startsIn(live));
            m.put("LiveRoomId", live.get("RoomId").getAsString());
            return m;
        });
        server.route("GET", "app/v2/Mooc/enterlive", req -> {
            int user = req.userId();
            JsonObject live = live(req.intParam("liveId", 0));
            JsonObject lesson = lesson(live.get("LessonId").getAsInt());
            int status = live.get("LiveStatus").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            String refusal = null;
            if (!lesson.get("IsFree").getAsBoolean() && !isOpen(user, lesson.get("CourseId").getAsInt())) refusal = "您尚未购买该课程";
            else if (status == 0 || startsIn(live) > 0) refusal = "直播尚未开始，请耐心等待";
            else if (status >= 3) refusal = "直播已经结束";
            m.put("EnableEnter", refusal == null ? 0 : 1);
            m.put("Message", refusal == null ? "可以进入直播间" : refusal);
            if (refusal == null) {
                LoginRoutes.Account account = LoginRoutes.accounts(server).byId.get(user);
                m.put("RoomId", live.get("RoomId").getAsLong());
                m.put("UserNumber", String.valueOf(user));
                m.put("UserRole", "0");
                m.put("UserName", account == null ? "学员" + user : account.LoginName);
                m.put("UserAvatar", account == null ? null : account.AvatarUrl);
                m.put("Sign", md5(live.get("RoomId").getAsString() + "/" + user));
            }
            server.say("mooc enterlive " + user, live.get("Id").getAsString() + "/" + m.get("EnableEnter"));
            return m;
        });
        server.route("GET", "app/v2/Mooc/replay", req -> {
            req.userId();
            JsonObject live = live(req.intParam("liveId", 0));
            if (live.get("LiveStatus").getAsInt() != 4) throw new StubServer.Fail("该直播暂无回放");
            String room = live.get("RoomId").getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("RoomId", room);
            m.put("PartnerId", PlaybackRoutes.partnerId(room));
            m.put("VideoToken", PlaybackRoutes.issueToken(server, room));
            return m;
        });
    }

    private JsonObject course(int id) {
        JsonObject c = courses.get(id);
        if (c == null) throw new StubServer.Fail("课程不存在");
        return c;
    }

    private JsonObject lesson(int id) {
        for (JsonObject l : lessons) {
            if (l.get("Id").getAsInt() == id) return l;
        }
        throw new StubServer.Fail("课时不存在");
    }

    private JsonObject live(int id) {
        JsonObject live = lives.get(id);
        if (live == null) throw new StubServer.Fail("直播不存在");
        return live;
    }

    private int startsIn(JsonObject live) {
        return (int) Math.max(0, started + live.get("StartsIn").getAsLong() * 1000 - System.currentTimeMillis());
    }

    private boolean isOpen(int user, int courseId) {
        return opened.getOrDefault(user, new LinkedHashSet<>()).contains(courseId);
    }

    /** A course row (without teachers and ratings); with a user, the validity of the opened course. */
    private Map<String, Object> mooc(JsonObject c, Integer user) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) m.put(e.getKey(), e.getValue());
        m.remove("Teachers");
        m.remove("Ratings");
        m.remove("ValidDays");
        int count = 0;
        for (JsonObject l : lessons) {
            if (l.get("CourseId").equals(c.get("Id")) && l.get("SectionNum").getAsInt() > 0) count++;
        }
        m.put("LessonNum", count);
        if (user != null && isOpen(user, c.get("Id").getAsInt())) {
            m.put("UseValidEndDate", "有效期至" + new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date(System.currentTimeMillis() + c.get("ValidDays").getAsLong() * 86400000L)));
        }
        return m;
    }

    /** A lesson; IsPayment tells whether the user has opened its course. */
    private Map<String, Object> lessonData(JsonObject l, Integer user) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : l.entrySet()) m.put(e.getKey(), e.getValue());
        m.put("CourseTitle", courses.get(l.get("CourseId").getAsInt()).get("Title").getAsString());
        m.put("IsPayment", user != null && isOpen(user, l.get("CourseId").getAsInt()));
        m.put("IsPublished", true);
        if (l.has("LiveId")) m.put("LiveStatus", lives.get(l.get("LiveId").getAsInt()).get("LiveStatus").getAsInt());
        return m;
    }

    /** The chapters of a course, each with its lessons as Children. */
    private List<Object> chapters(int courseId, Integer user) {
        List<Object> list = new ArrayList<>();
        for (JsonObject chapter : lessons) {
            if (chapter.get("CourseId").getAsInt() != courseId || chapter.get("SectionNum").getAsInt() != 0) continue;
            List<Object> children = new ArrayList<>();
            for (JsonObject l : lessons) {
                if (l.get("CourseId").getAsInt() == courseId && l.get("ChapterNum").equals(chapter.get("ChapterNum"))
                        && l.get("SectionNum").getAsInt() > 0) children.add(lessonData(l, user));
            }
            Map<String, Object> m = lessonData(chapter, user);
            m.put("Children", children);
            list.add(m);
        }
        return list;
    }

    /** An order as MoocOrderModel, its countdown computed from its creation. */
    private Map<String, Object> order(Map<String, Object> o) {
        JsonObject c = courses.get((int) o.get("CourseId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderId", o.get("OrderId"));
        m.put("CourseId", o.get("CourseId"));
        m.put("CourseCover", c.get("LogoUrl").getAsString());
        m.put("CourseName", c.get("Title").getAsString());
        m.put("CoursePrice", c.get("Price").getAsDouble());
        m.put("OrderNo", o.get("OrderNo"));
        m.put("OrderTotalPrice", c.get("Price").getAsDouble());
        m.put("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) o.get("Created"))));
        m.put("PayTime", null);
        m.put("SurplusTime", (int) Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - (long) o.get("Created")) / 1000));
        m.put("OrderStatus", o.get("OrderStatus"));
        m.put("buyCount", 1);
        m.put("IsCharge", true);
        m.put("OpenCourse", 0);
        m.put("ValidTime", c.get("ValidDays").getAsInt() + "天");
        return m;
    }

    private static List<Object> page(List<Object> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
