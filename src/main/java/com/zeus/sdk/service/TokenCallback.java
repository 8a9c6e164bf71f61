/*
 * On a successful token reply, builds an AresToken from the userID and token fields, saves both
 * through UserManager, then reports the token. Failures pass straight through.
 */
package com.zeus.sdk.service;

import com.alibaba.fastjson.JSONObject;
import com.zeus.core.module.net.ServerApi;
import com.zeus.core.module.user.UserManager;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.param.AresToken;

class TokenCallback implements ServerApi.Callback {

    private final DataCallback<AresToken> callback;

    TokenCallback(DataCallback<AresToken> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject data) {
        AresToken token = new AresToken(data.getString("userID"), data.getString("token"));
        // Saving comes before the callback, so code reacting to onSuccess already finds the token
        // in preferences; missing fields are saved as null.
        UserManager.saveToken(AresSDK.getInstance().getApplicationContext(), token.getUserId(), token.getToken());
        callback.onSuccess(token);
    }

    @Override
    public void onFailed(int code, String msg) {
        callback.onFailed(code, msg);
    }
}
