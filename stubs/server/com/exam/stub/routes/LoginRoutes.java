package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * LoginService's endpoints (AppV2/Authenticate/...): the accounts of stubs/data/login_accounts.json
 * (passwords kept as SHA-256 hashes), registration, login with a token, logout, and the
 * verification codes the server sends to a phone or mail address (random, told through
 * server.say("code " + address, code)). The account store is shared with UsercenterRoutes.
 */
public class LoginRoutes implements StubServer.Routes {
    private static final Map<StubServer, Accounts> STORES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One account; the password hash is transient so that it never goes out with the user. */
    static class Account {
        int Id;
        String LoginName;
        String RealName;
        String Gender;
        String BirthDay;
        String Email;
        String EmailBind;
        String Phone;
        String PhoneBind;
        String AvatarUrl;
        String AccountType;
        String AreaCode;
        transient String passwordHash;
    }

    /** The accounts of one server and the codes it has sent, by address. */
    static class Accounts {
        final Map<Integer, Account> byId = new ConcurrentHashMap<>();
        final Map<String, String> codes = new ConcurrentHashMap<>();
        int nextId = 1;

        synchronized Account byName(String name) {
            for (Account a : byId.values()) {
                if (a.LoginName.equalsIgnoreCase(name) || "1".equals(a.PhoneBind) && name.equals(a.Phone)) return a;
            }
            return null;
        }

        synchronized Account byPhone(String phone) {
            for (Account a : byId.values()) {
                if ("1".equals(a.PhoneBind) && phone.equals(a.Phone)) return a;
            }
            return null;
        }

        Account get(int id) {
            Account a = byId.get(id);
            if (a == null) throw new StubServer.Fail("用户不存在");
            return a;
        }

        /** Sends a new code to the address (a phone or mail address) and tells it in the log. */
        void send(StubServer server, String address) {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(address, code);
            server.say("code " + address, code);
        }

        /** Checks and uses up the code last sent to the address. */
        void check(String address, String code) {
            if (address == null || code == null || !code.equals(codes.get(address))) throw new StubServer.Fail("验证码错误");
            codes.remove(address);
        }
    }

    static Accounts accounts(StubServer server) {
        synchronized (STORES) {
            Accounts store = STORES.get(server);
            if (store == null) {
                store = new Accounts();
                for (JsonElement e : StubServer.seed("login_accounts").getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Account a = StubServer.GSON.fromJson(o, Account.class);
                    a.passwordHash = hash(o.get("Password").getAsString());
                    store.byId.put(a.Id, a);
                    store.nextId = Math.max(store.nextId, a.Id + 1);
                }
                STORES.put(server, store);
            }
            return store;
        }
    }

    static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void checkPassword(Account a, String password) {
        if (password == null || !a.passwordHash.equals(hash(password))) throw new StubServer.Fail("密码错误");
    }

    /** Ends every session of the user. */
    static void signOut(StubServer server, int userId) {
        server.tokens.values().removeIf(id -> id == userId);
    }

    private static String required(StubServer.Req req, String name, String msg) {
        String v = req.param(name);
        if (v == null || v.trim().isEmpty()) throw new StubServer.Fail(msg);
        return v.trim();
    }

    @Override
    public void register(StubServer server) {
        Accounts accounts = accounts(server);

        server.route("POST", "AppV2/Authenticate/Login", req -> {
            Account a = accounts.byName(required(req, "loginName", "请输入用户名"));
            if (a == null || !a.passwordHash.equals(hash(req.param("password", "")))) throw new StubServer.Fail("用户名或密码错误");
            Map<String, Object> result = new java.util.LinkedHashMap<>();
            result.put("User", a);
            result.put("Token", server.issueToken(a.Id));
            return result;
        });
        // A code for a registered phone (password reset, password change).
        server.route("POST", "AppV2/Authenticate/Authentication", req -> {
            String phone = required(req, "contactInfo", "请输入手机号");
            if (accounts.byPhone(phone) == null) throw new StubServer.Fail("该手机号未注册");
            accounts.send(server, phone);
            return "验证码已发送";
        });
        // A code for a phone that no account has yet (registration, binding a new phone).
        server.route("POST", "AppV2/Authenticate/GetPhoneVeriCode", req -> {
            String phone = required(req, "phone", "请输入手机号");
            if (accounts.byPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            accounts.send(server, phone);
            return "验证码已发送";
        });
        server.route("POST", "AppV2/Authenticate/ResetPassword", req -> {
            String phone = required(req, "contactInfo", "请输入手机号");
            String password = required(req, "password", "请输入密码");
            Account a = accounts.byPhone(phone);
            if (a == null) throw new StubServer.Fail("该手机号未注册");
            accounts.check(phone, req.param("code"));
            a.passwordHash = hash(password);
            signOut(server, a.Id);
            return "密码已重置";
        });
        server.route("POST", "AppV2/Authenticate/AppRegisteAccount", req -> {
            String name = required(req, "loginName", "请输入用户名");
            String phone = required(req, "phone", "请输入手机号");
            String password = required(req, "password", "请输入密码");
            if (password.length() < 6) throw new StubServer.Fail("密码不能小于6位");
            synchronized (accounts) {
                if (accounts.byName(name) != null) throw new StubServer.Fail("用户名已存在");
                if (accounts.byPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
                accounts.check(phone, req.param("code"));
                Account a = new Account();
                a.Id = accounts.nextId++;
                a.LoginName = name;
                a.RealName = "";
                a.Gender = "保密";
                a.BirthDay = "";
                a.Email = "";
                a.EmailBind = "0";
                a.Phone = phone;
                a.PhoneBind = "1";
                a.AvatarUrl = "";
                a.AccountType = "1";
                a.AreaCode = req.param("areaCode", "1222");
                a.passwordHash = hash(password);
                accounts.byId.put(a.Id, a);
                server.say("registered " + name, String.valueOf(a.Id));
            }
            return "注册成功";
        });
        server.route("POST", "AppV2/Authenticate/Logout", req -> {
            String token = req.param("token");
            if (token != null) server.tokens.remove(token);
            return "已退出";
        });
    }
}
