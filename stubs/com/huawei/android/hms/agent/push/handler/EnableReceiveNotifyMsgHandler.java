// Stand-in for Huawei HMS.
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNotifyMsgHandler {
    void onResult(int rtnCode);
}
