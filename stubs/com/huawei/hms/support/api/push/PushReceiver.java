// Stand-in for Huawei HMS.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast counts as a token here, unlike HMS, which dispatches on the action.
        onToken(context, intent.getStringExtra("token"), intent.getExtras());
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
