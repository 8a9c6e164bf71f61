/*
 * Static entry points that build server requests for payment, login token, redeem codes and
 * payment checks. Each request is sent through ServerApi together with a callback wrapper around
 * the caller's DataCallback, and results arrive asynchronously through that wrapper. pay first
 * requires a stored user token and attaches an MD5 signature over its order fields. In the test
 * environment, redeemCode also accepts a few special codes that switch debug features instead of
 * calling the server.
 */
package com.zeus.sdk.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.core.ZeusSDK;
import com.zeus.core.common.area.AreaManager;
import com.zeus.core.module.crypto.HashUtils;
import com.zeus.core.module.debug.DebugManager;
import com.zeus.core.module.net.ServerApi;
import com.zeus.core.module.user.UserManager;
import com.zeus.core.utils.CPDebugLogUtils;
import com.zeus.core.utils.DeviceUtils;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.config.SdkConfig;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.service.entity.PayResult;
import com.zeus.sdk.tools.LogUtils;
import com.zeus.sdk.tools.MapSignature;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SdkService {


    static final String TAG = SdkService.class.getName();

    /**
     * Throws NullPointerException when payCallback is null. When no user token is stored, it
     * reports onFailed(7, null) and sends nothing.
     */
    public static void pay(PayParams payParams, final DataCallback<PayResult> payCallback) {
        if (payCallback == null) {
            throw new NullPointerException("DataCallback cannot be null!");
        }
        if (TextUtils.isEmpty(UserManager.getToken(ZeusSDK.getInstance().getContext()))) {
            LogUtils.e(TAG, "The user not logined. the token is null");
            payCallback.onFailed(7, null);
        } else {
            final String orderId = payParams.getOrderID();
            // Every field below except sign goes into the signed string, including signType.
            Map<String, String> infos = new HashMap<>();
            infos.put("channelID", SdkConfig.getChannelId() + "");
            infos.put("orderID", payParams.getOrderID());
            infos.put("devOrderID", payParams.getDevOrderId());
            infos.put("productID", payParams.getProductId());
            infos.put("productName", payParams.getProductName());
            infos.put("productDesc", payParams.getProductDesc());
            // Amount is price × 100 × buyNum in getPrice's numeric type, written as text. For
            // example, price 6 and buyNum 2 give "1200".
            infos.put("money", payParams.getPrice() * 100 * payParams.getBuyNum() + "");
            infos.put("extension", payParams.getExtraMessage());
            infos.put("signType", "md5");
            // The string built from infos is URL-encoded as UTF-8, then MD5-hashed and lowercased
            // to form sign.
            String unsign = MapSignature.buildSortedStr(infos);
            String sign = null;
            try {
                sign = URLEncoder.encode(unsign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.e(TAG, "UnsupportedEncodingException", e);
            }
            LogUtils.d(TAG, "The encoded getOrderID sign is " + sign);
            sign = HashUtils.md5(sign).toLowerCase();
            LogUtils.d(TAG, "sign is " + sign);
            // sign is added only after hashing, so it is never part of its own input.
            infos.put("sign", sign);

            JSONObject jsonObject = (JSONObject) JSON.toJSON(infos);
            LogUtils.d(TAG, "unifyOrder:" + jsonObject.toString());
            // orderId was captured earlier so OrderCallback receives it together with the caller's
            // callback.
            ServerApi.unifyOrder(jsonObject, new OrderCallback(orderId, payCallback));

        }
    }

    /**
     * appID and channelID are sent as strings, and deviceID comes from DeviceUtils.getIMEI with
     * the application context.
     */
    public static void requestToken(String extension, final DataCallback<AresToken> tokenCallback) {
        JSONObject dataJson = new JSONObject();
        String appId = SdkConfig.getAppId() + "";
        String channelId = SdkConfig.getChannelId() + "";
        dataJson.put("appID", appId);
        dataJson.put("channelID", channelId);
        dataJson.put("extension", extension);
        dataJson.put("deviceID", DeviceUtils.getIMEI(AresSDK.getInstance().getApplicationContext()));
        ServerApi.requestToken(dataJson, new TokenCallback(tokenCallback));
    }

    /**
     * 1104: 兑换码格式错误
     */
    public static void redeemCode(String code, String extension, final DataCallback<String> infoCallback) {
        if (infoCallback == null) {
            throw new NullPointerException("DataCallback cannot be null!");
        }
        // In the test environment, the special codes below return without calling infoCallback.
        // "open_all" enables all debug switches, and "user_id" shows the user id on the main
        // thread.
        if (ZeusSDK.getInstance().isTestEnv()) {
            if (!TextUtils.isEmpty(code) && "open_all".equals(code)) {
                DebugManager.enableAll();
                return;
            } else if (!TextUtils.isEmpty(code) && code.equals("user_id")) {
                showUserId();
                return;
            } else if (!TextUtils.isEmpty(code) && code.startsWith("Test_area_") && code.length() >= 10 + 4) {
                String test_area = code.substring(10);
                AreaManager.setTestArea(test_area);
                openTestArea(test_area);
                return;
            }
        }
        LogUtils.d(TAG, "start check redeem code:" + code);
        CPDebugLogUtils.d("start check redeem code:" + code);
        // Only codes of exactly 5 or at least 12 characters reach the server. An 8-character, null
        // or empty code fails locally with 1104.
        if (!TextUtils.isEmpty(code) && (code.length() == 5 || code.length() >= 12)) {
            ServerApi.redeemCode(code, extension, new RedeemCallback(infoCallback));
        } else {
            infoCallback.onFailed(1104, "兑换码格式错误");
        }
    }

    /**
     * Throws NullPointerException when callback is null. orderId is passed to the server
     * unchecked.
     */
    public static void checkPayCallback(String orderId, final DataCallback<String> callback) {
        if (callback == null) {
            throw new NullPointerException("DataCallback cannot be null!");
        }
        LogUtils.d(TAG, "Start check PayCallback:" + orderId);
        ServerApi.checkPayCallback(orderId, new PayCheckCallback(callback));
    }

    /**
     * The area switch runs as a TestAreaTask on the main thread, after AreaManager has already
     * been updated.
     */
    static void openTestArea(String testArea) {
        AresSDK.getInstance().runOnMainThread(new TestAreaTask(testArea));
    }

    /**
     * Posts TestUserIdTask to the main thread.
     */
    static void showUserId() {
        AresSDK.getInstance().runOnMainThread(new TestUserIdTask());
    }
}
