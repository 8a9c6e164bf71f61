/*
 * Sends JSON bodies to paths under a static base URL, each request on a new thread, and reports
 * the reply through a Callback. The four public calls differ only in path and body, and all of
 * them go through post. A reply with code 0 counts as success and passes its data object on; any
 * other code counts as failure, along with msg. Callbacks run on the worker thread, not the main
 * thread.
 */
package com.zeus.core.module.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class ServerApi {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailed(int code, String msg);
    }

    private static String sBaseUrl;

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static void unifyOrder(JSONObject data, Callback callback) {
        post("/pay/unifyOrder", data, callback);
    }

    public static void requestToken(JSONObject data, Callback callback) {
        post("/user/token", data, callback);
    }

    public static void redeemCode(String code, String extension, Callback callback) {
        post("/redeem/code", new JSONObject().fluentPut("code", code).fluentPut("extension", extension), callback);
    }

    public static void checkPayCallback(String orderId, Callback callback) {
        post("/pay/check", new JSONObject().fluentPut("orderID", orderId), callback);
    }

    private static void post(String path, JSONObject data, Callback callback) {
        new Thread(() -> {
            JSONObject result;
            try {
                // With no base URL set the string starts with "null", which gives a
                // MalformedURLException and so onFailed(-1).
                URLConnection conn = new URL(sBaseUrl + path).openConnection();
                conn.setDoOutput(true);
                conn.getOutputStream().write(data.toJSONString().getBytes("UTF-8"));
                result = JSON.parseObject(conn.getInputStream(), JSONObject.class);
            } catch (IOException e) {
                // Connection and I/O errors report code -1 with the exception text.
                callback.onFailed(-1, e.toString());
                return;
            }
            // getIntValue reads a missing code field as 0, so such a reply counts as success.
            int code = result.getIntValue("code");
            if (code == 0) {
                callback.onSuccess(result.getJSONObject("data"));
            } else {
                callback.onFailed(code, result.getString("msg"));
            }
        }).start();
    }
}
