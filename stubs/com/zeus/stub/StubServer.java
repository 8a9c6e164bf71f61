// Stand-in for the SDK's server, for the tests.
package com.zeus.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    public static final Set<String> CODES = ConcurrentHashMap.newKeySet();

    public static final Set<String> PAID_ORDERS = ConcurrentHashMap.newKeySet();

    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JSONObject data = JSON.parseObject(exchange.getRequestBody(), JSONObject.class);
            JSONObject answer = new JSONObject().fluentPut("data", data);
            if (path.equals("/user/token")) {
                data.put("userID", data.get("deviceID"));
                data.put("token", UUID.randomUUID().toString());
            } else if (path.equals("/redeem/code") && !CODES.remove(data.getString("code"))) {
                answer.put("code", 1105);
            } else if (path.equals("/pay/check") && !PAID_ORDERS.contains(data.getString("orderID"))) {
                answer.put("code", 2001);
            }
            byte[] body = answer.toJSONString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
