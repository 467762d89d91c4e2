package com.exam.stub.routes;

import com.exam.stub.StubServer;

/**
 * The app's HTML pages that WebViewActivity shows: the privacy policy and the user agreement.
 */
public class PagesRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer server) {
        server.route("GET", "pages/privacy.html", req -> page("隐私政策",
                "<p>我们仅收集提供学习服务所必需的信息：设备标识、账号信息，以及经您授权的位置信息。</p>"
                        + "<p>未经您同意，我们不会向第三方提供您的个人信息。您可以查询、更正、删除您的信息或注销账户。</p>"));
        server.route("GET", "pages/service_terms.html", req -> page("用户协议",
                "<p>您在注册和使用本应用前，应阅读并同意本协议。</p>"
                        + "<p>课程、题库等付费内容在购买后的有效期内可用；请勿传播或转售学习资料。</p>"));
    }

    private static StubServer.Raw page(String title, String body) {
        return StubServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }
}
