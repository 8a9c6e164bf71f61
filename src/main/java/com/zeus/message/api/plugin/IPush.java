/*
 * A push channel names itself, takes a token listener, starts from an Activity and turns delivery
 * on or off.
 */
package com.zeus.message.api.plugin;

import android.app.Activity;

import com.zeus.message.api.PushChannel;

public interface IPush {

    PushChannel getPushChannel();

    void setPushListener(OnPushListener listener);

    void init(Activity activity);

    void enablePush();

    void disablePush();

    interface OnPushListener {
        void onToken(String token);
    }
}
