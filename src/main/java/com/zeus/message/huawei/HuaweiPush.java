/*
 * PushAdapter for the HUAWEI push channel. It forwards listener setup, initialization and
 * enable/disable calls to the shared HuaweiSDK singleton, which holds all of the state.
 */
package com.zeus.message.huawei;

import android.app.Activity;

import com.zeus.message.api.PushChannel;
import com.zeus.message.api.plugin.IPush;
import com.zeus.message.api.plugin.PushAdapter;

public class HuaweiPush extends PushAdapter {

    @Override
    public PushChannel getPushChannel() {
        return PushChannel.HUAWEI;
    }

    @Override
    public void setPushListener(IPush.OnPushListener listener) {
        // The listener is held by the singleton, so it is shared by every HuaweiPush instance.
        HuaweiSDK.getInstance().setPushListener(listener);
    }

    @Override
    public void init(Activity activity) {
        HuaweiSDK.getInstance().init(activity);
    }

    @Override
    public void enablePush() {
        HuaweiSDK.getInstance().enablePush();
    }

    @Override
    public void disablePush() {
        HuaweiSDK.getInstance().disablePush();
    }
}
