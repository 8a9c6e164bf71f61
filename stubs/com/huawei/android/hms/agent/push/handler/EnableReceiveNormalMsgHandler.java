// Stand-in for Huawei HMS.
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNormalMsgHandler {
    void onResult(int rtnCode);
}
