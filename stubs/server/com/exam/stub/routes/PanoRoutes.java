package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * PanoService's endpoints (app/v2/pano/...): the courses and tours of stubs/data/pano_courses.json,
 * orders kept per user and status (seeded from pano_orders.json; new orders stay unpaid), and the
 * panorama page that PanoActivity's WebView loads (Pano/Course/ShowPano).
 */
public class PanoRoutes implements StubServer.Routes {
    private static final int PAY_SECONDS = 30 * 60;

    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextOrderId = 1;

    /** One pano course order; status 0 unpaid, 1 paid. */
    private static class Order {
        int id;
        int accountId;
        JsonObject course;
        int status;
        long created;
        String createTime;
        String payTime;

        Map<String, Object> toModel() {
            boolean charge = course.get("IsCharge").getAsBoolean();
            double price = course.get("Price").getAsDouble();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderId", id);
            m.put("CourseId", course.get("Id").getAsInt());
            m.put("CourseCover", course.get("CoverUrl").getAsString());
            m.put("CourseName", course.get("Name").getAsString());
            m.put("CoursePrice", price);
            m.put("OrderNo", String.format("PN%08d", id));
            m.put("OrderTotalPrice", charge ? price : 0);
            m.put("CreateTime", createTime);
            m.put("PayTime", payTime);
            m.put("buyCount", 1);
            m.put("SurplusTime", status == 0 ? Math.max(0, PAY_SECONDS - (int) ((System.currentTimeMillis() - created) / 1000)) : 0);
            m.put("IsCharge", charge);
            m.put("ValidTime", "有效期至" + course.get("CourseExpireDate").getAsString());
            m.put("OrderStatus", status);
            m.put("OpenCourse", status == 1 ? 1 : 0);
            return m;
        }
    }

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.seed("pano_courses").getAsJsonArray()) {
            courses.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seed("pano_orders").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Order order = newOrder(o.get("AccountId").getAsInt(), course(o.get("CourseId").getAsInt()));
            order.status = o.get("OrderStatus").getAsInt();
            order.createTime = o.get("CreateTime").getAsString();
            order.payTime = o.has("PayTime") ? o.get("PayTime").getAsString() : null;
        }

        server.route("GET", "app/v2/pano/list", req -> {
            Integer user = req.userIdOrNull();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : courses.values()) all.add(view(c, user));
            return TextbookRoutes.page(all, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("GET", "app/v2/pano/detail", req -> {
            server.say("pano detail", req.param("courseId"));
            JsonObject c = course(req.intParam("courseId", 0));
            synchronized (this) {
                c.addProperty("ViewNum", c.get("ViewNum").getAsInt() + 1);
            }
            return view(c, req.userIdOrNull());
        });
        server.route("GET", "app/v2/pano/orderList", req -> {
            int user = req.userId();
            int status = req.intParam("Status", -1);
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (this) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.accountId == user && (status == -1 || o.status == status)) mine.add(o.toModel());
                }
            }
            return TextbookRoutes.page(mine, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("POST", "app/v2/pano/createorder", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("courseId", 0));
            if (bought(c, user)) throw new StubServer.Fail("您已购买该课程");
            synchronized (this) {
                Order order = newOrder(user, c);
                server.say("pano order " + order.id, "user " + user + " course " + c.get("Id"));
                return order.toModel();
            }
        });
        server.route("GET", "Pano/Course/ShowPano", req -> {
            JsonObject c = course(req.intParam("courseId", 0));
            int tourId = req.intParam("id", 0);
            JsonObject tour = null;
            for (JsonElement t : c.getAsJsonArray("TourList")) {
                if (t.getAsJsonObject().get("TourId").getAsInt() == tourId) tour = t.getAsJsonObject();
            }
            if (tour == null) throw new StubServer.Fail("景区不存在");
            Integer user = req.userIdOrNull();
            String body;
            if (c.get("IsCharge").getAsBoolean() && (user == null || !bought(c, user))) {
                body = "<p id=\"locked\">请先购买课程《" + c.get("Name").getAsString() + "》</p>";
            } else {
                tour.addProperty("Clicks", tour.get("Clicks").getAsInt() + 1);
                body = "<h3 id=\"tour\">" + tour.get("Name").getAsString() + "</h3><p>" + tour.get("Description").getAsString()
                        + "</p><div id=\"pano\" data-image=\"" + tour.get("ThumbUrl").getAsString() + "\"></div>";
            }
            server.say("pano page " + tourId, body);
            return StubServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + tour.get("Name").getAsString() + "</title></head><body>" + body + "</body></html>");
        });
    }

    private JsonObject course(int id) {
        JsonObject c = courses.get(id);
        if (c == null) throw new StubServer.Fail("课程不存在");
        return c;
    }

    /** A charged course is bought once the user has a paid order of it. */
    private synchronized boolean bought(JsonObject c, int user) {
        for (Order o : orders) {
            if (o.accountId == user && o.course == c && o.status == 1) return true;
        }
        return false;
    }

    /** The course as the app reads it, with the asking user's Bought flag. */
    private JsonObject view(JsonObject c, Integer user) {
        JsonObject v = c.deepCopy();
        v.addProperty("Bought", user != null && bought(c, user));
        v.addProperty("PanoCount", c.getAsJsonArray("TourList").size());
        return v;
    }

    private Order newOrder(int user, JsonObject course) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.accountId = user;
        o.course = course;
        o.created = System.currentTimeMillis();
        o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.created));
        orders.add(o);
        return o;
    }
}
