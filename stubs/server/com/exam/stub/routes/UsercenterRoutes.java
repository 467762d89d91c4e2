/*
 * Serves the user-centre routes from in-memory state. Profile edits write straight into the
 * Account objects shared with LoginRoutes, and avatars are kept as bytes under paths numbered by
 * upload count. Messages live in one list that is locked for both reads and deletes. Password
 * change and account deletion both end with LoginRoutes.signOut. Deletion asks for a code only
 * when a phone or email is bound.
 */
package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * UsercenterService's endpoints: the signed-in user's profile and its edits (name, gender,
 * birthday, avatar upload, phone binding, password change), account deletion with a code, the
 * messages of stubs/data/usercenter_messages.json with paging and deletion, the user's pano
 * courses (usercenter_mypano.json, rows of pano_courses.json) and the app information. Accounts and
 * codes are LoginRoutes'.
 */
public class UsercenterRoutes implements StubServer.Routes {
    private static final int MESSAGE_PAGE = 10;

    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, byte[]> avatars = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        LoginRoutes.Accounts accounts = LoginRoutes.accounts(server);
        for (JsonElement e : StubServer.seed("usercenter_messages").getAsJsonArray()) {
            messages.add(e.getAsJsonObject());
        }
        JsonObject myPano = StubServer.seed("usercenter_mypano").getAsJsonObject();
        Map<Integer, JsonObject> panoCourses = new LinkedHashMap<>();
        for (JsonElement e : StubServer.seed("pano_courses").getAsJsonArray()) {
            panoCourses.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject());
        }
        String appInfo = StubServer.seed("usercenter_appinfo").getAsJsonObject().get("Info").getAsString();

        server.route("POST", "AppV2/UserCenter/GetUserInfo", req -> {
            Integer id = req.param("userToken") == null ? null : server.tokens.get(req.param("userToken"));
            if (id == null) throw new StubServer.Fail("请先登录");
            return accounts.get(id);
        });
        server.route("POST", "AppV2/Account/EditRealName", req -> {
            String name = req.param("realName");
            if (name == null || name.isEmpty()) throw new StubServer.Fail("请输入真实姓名");
            accounts.get(req.userId()).RealName = name;
            return "修改成功";
        });
        server.route("POST", "AppV2/Account/EditGender", req -> {
            String[] genders = {"保密", "男", "女"};
            int g = req.intParam("genderId", -1);
            if (g < 0 || g > 2) throw new StubServer.Fail("性别无效");
            accounts.get(req.userId()).Gender = genders[g];
            return "修改成功";
        });
        server.route("POST", "AppV2/Account/EditBirthDay", req -> {
            String day = req.param("birthDay", "");
            if (!day.matches("\\d{4}/\\d{1,2}/\\d{1,2}")) throw new StubServer.Fail("日期格式不正确");
            accounts.get(req.userId()).BirthDay = day;
            return "修改成功";
        });
        server.route("POST", "AppV2/Account/SaveAvatar", req -> {
            LoginRoutes.Account a = accounts.get(req.userId());
            // The one file of the request is the avatar ("fileAvatar").
            byte[] image = req.files.containsKey("fileAvatar") ? req.files.get("fileAvatar")
                    : req.files.values().stream().findFirst().orElse(null);
            if (image == null || image.length == 0) throw new StubServer.Fail("请选择头像");
            String path;
            synchronized (avatars) {
                path = "upload/avatar/" + a.Id + "_" + (avatars.size() + 1) + ".png";
                avatars.put(path, image);
            }
            a.AvatarUrl = path;
            server.say("avatar " + a.Id, path + " (" + image.length + " bytes)");
            return path;
        });
        server.route("POST", "AppV2/Account/ChangePhoneBinding", req -> {
            LoginRoutes.Account a = accounts.get(req.userId());
            String phone = req.param("phone", "").trim();
            LoginRoutes.checkPassword(a, req.param("password"));
            if (accounts.byPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            accounts.check(phone, req.param("code"));
            a.Phone = phone;
            a.PhoneBind = "1";
            return phone;
        });
        server.route("POST", "AppV2/Account/ChangePassword", req -> {
            LoginRoutes.Account a = accounts.get(req.userId());
            LoginRoutes.checkPassword(a, req.param("oldPassword"));
            String password = req.param("newPassword", "");
            if (password.length() < 6) throw new StubServer.Fail("密码不能小于6位");
            accounts.check(a.Phone, req.param("code"));
            a.passwordHash = LoginRoutes.hash(password);
            LoginRoutes.signOut(server, a.Id);
            return "密码已修改";
        });
        server.route("POST", "AppV2/UserCenter/GetPhoneCode", req -> {
            LoginRoutes.Account a = ownAccount(req, accounts);
            if (!"1".equals(a.PhoneBind) || !a.Phone.equals(req.param("phone"))) throw new StubServer.Fail("手机号不正确");
            accounts.send(server, a.Phone);
            return "验证码已发送";
        });
        server.route("POST", "AppV2/UserCenter/GetEmailCode", req -> {
            LoginRoutes.Account a = ownAccount(req, accounts);
            if (!"1".equals(a.EmailBind) || !a.Email.equals(req.param("email"))) throw new StubServer.Fail("邮箱不正确");
            accounts.send(server, a.Email);
            return "验证码已发送";
        });
        server.route("POST", "AppV2/UserCenter/DestroyAccount", req -> {
            LoginRoutes.Account a = ownAccount(req, accounts);
            if ("1".equals(a.PhoneBind)) {
                accounts.check(a.Phone, req.param("code"));
            } else if ("1".equals(a.EmailBind)) {
                accounts.check(a.Email, req.param("code"));
            }
            accounts.byId.remove(a.Id);
            LoginRoutes.signOut(server, a.Id);
            server.say("destroyed " + a.LoginName, String.valueOf(a.Id));
            return "注销成功";
        });
        server.route("GET", "AppV2/UserCenter/MessageList", req -> {
            String me = String.valueOf(req.userId());
            int page = Math.max(1, req.intParam("loadpage", 1));
            List<JsonObject> mine = new ArrayList<>();
            synchronized (messages) {
                for (JsonObject m : messages) {
                    if (m.get("RecipientId").getAsString().equals(me)) mine.add(m);
                }
            }
            // The message page size is fixed at MESSAGE_PAGE, so a pageSize field is not read
            // here. For example, loadpage 3 starts at index 20, or at the end of the list if it is
            // shorter.
            int from = Math.min(mine.size(), (page - 1) * MESSAGE_PAGE);
            return new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + MESSAGE_PAGE)));
        });
        server.route("POST", "AppV2/UserCenter/DeleteMessage", req -> {
            String me = String.valueOf(req.userId());
            List<String> ids = values(req, "ids[]");
            if (ids.isEmpty()) throw new StubServer.Fail("请选择要删除的数据");
            int removed;
            synchronized (messages) {
                int before = messages.size();
                messages.removeIf(m -> m.get("RecipientId").getAsString().equals(me) && ids.contains(m.get("Id").getAsString()));
                removed = before - messages.size();
            }
            if (removed == 0) throw new StubServer.Fail("消息不存在");
            return "删除成功";
        });
        server.route("GET", "app/v2/UserCenter/mypano", req -> {
            JsonElement ids = myPano.get(String.valueOf(req.userId()));
            List<JsonObject> mine = new ArrayList<>();
            if (ids != null) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject c = panoCourses.get(id.getAsInt());
                    if (c != null) {
                        JsonObject v = c.deepCopy();
                        v.addProperty("Bought", true);
                        mine.add(v);
                    }
                }
            }
            int page = Math.max(1, req.intParam("page", 1));
            int size = Math.max(1, req.intParam("pageSize", 10));
            int from = Math.min(mine.size(), (page - 1) * size);
            return new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size)));
        });
        server.route("GET", "app/v2/usercenter/appinfo", req -> appInfo);
    }

    /**
     * The values of a field that the app repeats (Retrofit sends one "ids[]" field per id); the
     * core's Req keeps one value per name, so repeated values are read as a comma-joined list.
     */
    private static List<String> values(StubServer.Req req, String name) {
        List<String> all = new ArrayList<>();
        for (String v : req.param(name, "").split(",")) {
            if (!v.trim().isEmpty()) all.add(v.trim());
        }
        return all;
    }

    /** The signed-in user's account, which the userId field must name. */
    private static LoginRoutes.Account ownAccount(StubServer.Req req, LoginRoutes.Accounts accounts) {
        int me = req.userId();
        if (req.intParam("userId", me) != me) throw new StubServer.Fail("用户信息不一致");
        return accounts.get(me);
    }
}
