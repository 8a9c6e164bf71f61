/*
 * Singleton wrapper around HMSAgent push. init connects to HMS with an activity and, only on a
 * successful connect, requests a push token asynchronously. The token string reaches this class
 * only through onToken, which passes it to the listener stored by setPushListener. If the listener
 * is not set by then, the token is dropped. enablePush and disablePush flip the
 * notification-message and normal-message switches together.
 */
package com.zeus.message.huawei;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNormalMsgHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.zeus.core.utils.LogUtils;
import com.zeus.message.api.PushChannel;
import com.zeus.message.api.ZeusPush;
import com.zeus.message.api.plugin.IPush;
import com.zeus.message.entity.PushParams;

public class HuaweiSDK {

    private static final String TAG = HuaweiSDK.class.getName();

    private static final Object LOCK = new Object();

    private static HuaweiSDK sInstance;

    /**
     * Set by setPushListener and read only in onToken. While it is null, incoming tokens are
     * ignored.
     */
    private IPush.OnPushListener mOnPushListener;

    private HuaweiSDK() {
    }

    /**
     * Uses the same double-checked lazy creation as the other singletons here.
     */
    public static HuaweiSDK getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HuaweiSDK();
                }
            }
        }
        return sInstance;
    }

    public void setPushListener(IPush.OnPushListener l) {
        mOnPushListener = l;
    }

    public void init(Activity activity) {
        LogUtils.d(TAG, "[Huawei push plugin init] v1.1.0");
        // The push params are read only to log pushSdkVersion. When they are null, that log line
        // is skipped and the connect still runs.
        PushParams pushParams = ZeusPush.getInstance().getPushParams(PushChannel.HUAWEI);
        if (pushParams != null) {
            String sdkVersion = pushParams.getString("pushSdkVersion");
            LogUtils.d(TAG, "[Huawei push sdk version] " + sdkVersion);
        }
        // 连接HMS-SDK，连接成功后发起获取push token请求
        HMSAgent.connect(activity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                LogUtils.d(TAG, "[HMSAgent onConnect] " + rst);
                // Only result code 0 requests a token. Any other code is logged, and nothing here
                // retries the connect.
                if (rst == 0) {
                    getToken();
                }
            }
        });
    }

    /**
     * 申请Huawei Push Token
     */
    private void getToken() {
        // 异步接口获取push token
        HMSAgent.Push.getToken(mGetTokenHandler);
    }

    /**
     * Only logs the request's return code. The token value itself comes later through onToken.
     */
    private GetTokenHandler mGetTokenHandler = new GetTokenHandler() {

        @Override
        public void onResult(int rtnCode) {
            LogUtils.d(TAG, "[HMSAgent.Push.getToken] " + rtnCode);
        }
    };

    /**
     * The context and bundle are unused. The token is forwarded unchanged.
     */
    public void onToken(Context context, String token, Bundle bundle) {
        if (mOnPushListener != null) {
            mOnPushListener.onToken(token);
        }
    }

    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        return false;
    }

    /**
     * 开启推送功能
     */
    public void enablePush() {
        // 打开通知栏消息开关
        HMSAgent.Push.enableReceiveNotifyMsg(true, mEnableReceiveNotifyMsgHandler);
        // 打开应用内动消息开关
        HMSAgent.Push.enableReceiveNormalMsg(true, mEnableReceiveNormalMsgHandler);
    }

    /**
     * 关闭推送功能
     */
    public void disablePush() {
        // 关闭通知栏消息开关
        HMSAgent.Push.enableReceiveNotifyMsg(false, mEnableReceiveNotifyMsgHandler);
        // 关闭应用内动消息开关
        HMSAgent.Push.enableReceiveNormalMsg(false, mEnableReceiveNormalMsgHandler);
    }

    /**
     * Both this handler and the one below are shared by enablePush and disablePush. Their result
     * codes are ignored, so a failed switch change is not reported.
     */
    private EnableReceiveNotifyMsgHandler mEnableReceiveNotifyMsgHandler = new EnableReceiveNotifyMsgHandler() {

        @Override
        public void onResult(int rtnCode) {

        }
    };

    private EnableReceiveNormalMsgHandler mEnableReceiveNormalMsgHandler = new EnableReceiveNormalMsgHandler() {

        @Override
        public void onResult(int rtnCode) {

        }
    };
}
