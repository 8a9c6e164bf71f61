// Stand-in for Huawei HMS.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNormalMsgHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import java.util.UUID;

public class HMSAgent {

    private static Context sContext;

    public static void connect(Activity activity, ConnectHandler handler) {
        sContext = activity.getApplicationContext();
        // Answers 0 at once; the real agent first connects to the HMS service.
        handler.onConnect(0);
    }

    public static class Push {

        public static boolean notifyMsg;

        public static boolean normalMsg;

        public static void getToken(GetTokenHandler handler) {
            handler.onResult(0);
            // Fakes a random token by broadcast; real HMS supplies it.
            sContext.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION")
                    .setPackage(sContext.getPackageName()).putExtra("token", UUID.randomUUID().toString()));
        }

        public static void enableReceiveNotifyMsg(boolean enable, EnableReceiveNotifyMsgHandler handler) {
            notifyMsg = enable;
            handler.onResult(0);
        }

        public static void enableReceiveNormalMsg(boolean enable, EnableReceiveNormalMsgHandler handler) {
            normalMsg = enable;
            handler.onResult(0);
        }
    }
}
