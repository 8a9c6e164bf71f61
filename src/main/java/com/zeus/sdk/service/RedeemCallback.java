/*
 * Gives a DataCallback of String the reply data as JSON text and passes failures straight through.
 */
package com.zeus.sdk.service;

import com.alibaba.fastjson.JSONObject;
import com.zeus.core.module.net.ServerApi;
import com.zeus.sdk.DataCallback;

class RedeemCallback implements ServerApi.Callback {

    private final DataCallback<String> callback;

    RedeemCallback(DataCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // String.valueOf gives the text "null" rather than throwing when the reply has no data
        // object.
        callback.onSuccess(String.valueOf(data));
    }

    @Override
    public void onFailed(int code, String msg) {
        callback.onFailed(code, msg);
    }
}
