/*
 * Process-wide registry from each PushChannel to its PushParams, reached through getInstance.
 */
package com.zeus.message.api;

import com.zeus.message.entity.PushParams;

import java.util.HashMap;
import java.util.Map;

public class ZeusPush {

    private static final ZeusPush INSTANCE = new ZeusPush();

    /**
     * Setting a channel again replaces its params, and a channel that was never set gives null.
     */
    private final Map<PushChannel, PushParams> mPushParams = new HashMap<>();

    public static ZeusPush getInstance() {
        return INSTANCE;
    }

    public PushParams getPushParams(PushChannel channel) {
        return mPushParams.get(channel);
    }

    public void setPushParams(PushChannel channel, PushParams params) {
        mPushParams.put(channel, params);
    }
}
