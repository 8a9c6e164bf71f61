/*
 * Wraps a server reply for one order into a DataCallback of PayResult, pairing the order id given
 * at construction with the reply's data object. Failures pass through with their code and message
 * unchanged.
 */
package com.zeus.sdk.service;

import com.alibaba.fastjson.JSONObject;
import com.zeus.core.module.net.ServerApi;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.service.entity.PayResult;

class OrderCallback implements ServerApi.Callback {

    private final String orderId;

    private final DataCallback<PayResult> callback;

    OrderCallback(String orderId, DataCallback<PayResult> callback) {
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject data) {
        callback.onSuccess(new PayResult(orderId, data));
    }

    @Override
    public void onFailed(int code, String msg) {
        callback.onFailed(code, msg);
    }
}
