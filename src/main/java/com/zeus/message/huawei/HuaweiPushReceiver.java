/*
 * Forwards the context, token and extras from each token delivery unchanged to HuaweiSDK.
 */
package com.zeus.message.huawei;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        HuaweiSDK.getInstance().onToken(context, token, extras);
    }
}
