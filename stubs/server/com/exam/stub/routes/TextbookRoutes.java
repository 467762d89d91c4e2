/*
 * Keeps the books and orders in memory for the life of the process. register loads the seed rows
 * once, each route then reads or changes the shared order list under this object's lock, and order
 * ids count up from 1, so the seeded orders take the first ids. Listing orders gives the newest
 * first, and paging past the end gives an empty list.
 */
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
 * TextBookService's endpoints (app/v2/book/...): the books of stubs/data/textbook_books.json, and
 * orders kept per user with quantity, total, delivery address and status (seeded from
 * textbook_orders.json; new orders stay unpaid: only the billing side could mark them paid).
 */
public class TextbookRoutes implements StubServer.Routes {
    /** Seconds an unpaid order may still be paid. */
    private static final int PAY_SECONDS = 30 * 60;
    private static final int MAX_QTY = 50;

    private final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextOrderId = 1;

    /** One textbook order. */
    private static class Order {
        int id;
        int accountId;
        JsonObject book;
        int qty;
        int status;
        long created;
        String createTime;
        String payTime;
        int expressStatus;
        String expressCompany;
        String trackingNumber;
        Map<String, String> address;

        Map<String, Object> toModel() {
            double price = book.get("Price").getAsDouble();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", id);
            m.put("BookId", book.get("Id").getAsInt());
            m.put("Title", book.get("Name").getAsString());
            m.put("AccountId", accountId);
            m.put("OrderNo", String.format("TB%08d", id));
            m.put("Status", status);
            m.put("OrderAmount", Math.round(price * qty * 100) / 100.0);
            m.put("PayAmount", status == 1 ? Math.round(price * qty * 100) / 100.0 : 0);
            m.put("PayTime", payTime);
            m.put("ExpressCompany", expressCompany);
            m.put("TrackingNumber", trackingNumber);
            m.put("Qty", qty);
            m.put("Remark", "数量：" + qty);
            m.put("CreateTime", createTime);
            m.put("AddressData", address);
            // newOrder stamps created with the current time, so a seeded unpaid order counts its
            // 30 minutes from server start. For example, 100 seconds after creation SurplusTime is
            // 1800 - 100 = 1700.
            m.put("SurplusTime", status == 0 ? Math.max(0, PAY_SECONDS - (int) ((System.currentTimeMillis() - created) / 1000)) : 0);
            m.put("BookImageUrl", book.get("TitleImageUrl").getAsString());
            m.put("BookPrice", price);
            return m;
        }
    }

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.seed("textbook_books").getAsJsonArray()) {
            books.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seed("textbook_orders").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Order order = newOrder(o.get("AccountId").getAsInt(), book(o.get("BookId").getAsInt()), o.get("Qty").getAsInt());
            order.status = o.get("Status").getAsInt();
            order.createTime = o.get("CreateTime").getAsString();
            order.payTime = o.has("PayTime") ? o.get("PayTime").getAsString() : null;
            order.expressStatus = o.has("ExpressStatus") ? o.get("ExpressStatus").getAsInt() : 0;
            order.expressCompany = o.has("ExpressCompany") ? o.get("ExpressCompany").getAsString() : null;
            order.trackingNumber = o.has("TrackingNumber") ? o.get("TrackingNumber").getAsString() : null;
            if (o.has("AddressData")) {
                JsonObject a = o.getAsJsonObject("AddressData");
                order.address = address(a.get("Name").getAsString(), a.get("Tel").getAsString(),
                        a.get("DistrictName").getAsString(), a.get("SpecificAddress").getAsString());
            }
        }

        server.route("GET", "app/v2/book/list", req -> {
            String key = req.param("keyName", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : books.values()) {
                if (key.isEmpty() || b.get("Name").getAsString().contains(key)) found.add(b);
            }
            return page(found, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("GET", "app/v2/book/bookdetail", req -> book(req.intParam("id", 0)));
        server.route("POST", "app/v2/book/createOrder", req -> {
            int user = req.userId();
            JsonObject book = book(req.intParam("bookId", 0));
            int qty = req.intParam("qty", 0);
            if (qty < 1 || qty > MAX_QTY) throw new StubServer.Fail("购买数量须在1到" + MAX_QTY + "之间");
            synchronized (this) {
                Order order = newOrder(user, book, qty);
                server.say("textbook order " + order.id, "user " + user + " book " + book.get("Id") + " x" + qty);
                return order.toModel();
            }
        });
        server.route("GET", "app/v2/book/myBook", req -> {
            int user = req.userId();
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (this) {
                for (Order o : orders) {
                    if (o.accountId != user || o.status != 1) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("OrderId", o.id);
                    m.put("BookName", o.book.get("Name").getAsString());
                    m.put("ExpressStatus", o.expressStatus);
                    m.put("ExpressCompany", o.expressCompany);
                    m.put("TrackingNumber", o.trackingNumber);
                    m.put("Qty", o.qty);
                    mine.add(m);
                }
            }
            return mine;
        });
        server.route("GET", "app/v2/book/orderlist", req -> {
            int user = req.userId();
            int status = req.intParam("Status", -1);
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (this) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.accountId == user && (status == -1 || o.status == status)) mine.add(o.toModel());
                }
            }
            return page(mine, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("POST", "app/v2/book/editorder", req -> {
            int user = req.userId();
            int id = req.intParam("OrderId", 0);
            String[] fields = {"Name", "Tel", "DistrictName", "SpecificAddress"};
            for (String f : fields) {
                if (req.param(f, "").trim().isEmpty()) throw new StubServer.Fail("收货地址信息不完整");
            }
            synchronized (this) {
                for (Order o : orders) {
                    if (o.id == id && o.accountId == user) {
                        o.address = address(req.param("Name"), req.param("Tel"), req.param("DistrictName"), req.param("SpecificAddress"));
                        server.say("textbook address " + id, o.address.toString());
                        return true;
                    }
                }
            }
            throw new StubServer.Fail("订单不存在");
        });
    }

    private JsonObject book(int id) {
        JsonObject b = books.get(id);
        if (b == null) throw new StubServer.Fail("教材不存在");
        return b;
    }

    private Order newOrder(int user, JsonObject book, int qty) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.accountId = user;
        o.book = book;
        o.qty = qty;
        o.created = System.currentTimeMillis();
        o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.created));
        orders.add(o);
        return o;
    }

    private static Map<String, String> address(String name, String tel, String district, String specific) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("Name", name);
        a.put("Tel", tel);
        a.put("DistrictName", district);
        a.put("SpecificAddress", specific);
        return a;
    }

    /** Page number from 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
