package com.exam.stub.routes;

import com.exam.stub.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the billing side (POST Payment/WxpayApp), which is not rebuilt: it answers with a
 * prepay request for the WeChat app, and no order is ever marked paid by it.
 */
public class PaymentRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer server) {
        server.route("POST", "Payment/WxpayApp", req -> {
            String orderId = req.param("orderId");
            if (orderId == null || orderId.isEmpty()) {
                return StubServer.Raw.json(StubServer.envelope(1, "订单不存在", null));
            }
            String prepay = UUID.randomUUID().toString().replace("-", "");
            server.say("prepay " + req.param("orderType") + "/" + orderId, prepay);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "0");
            m.put("msg", "unpaid");
            m.put("appid", "wx-stub");
            m.put("partnerid", "stub");
            m.put("prepayid", prepay);
            m.put("noncestr", prepay.substring(0, 16));
            m.put("package", "Sign=WXPay");
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", "unsigned");
            return StubServer.Raw.json(m);
        });
    }
}
