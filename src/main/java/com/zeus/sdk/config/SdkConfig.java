/*
 * Holds the app and channel ids in static fields; both read as 0 until init is called.
 */
package com.zeus.sdk.config;

public class SdkConfig {

    private static int sAppId;

    private static int sChannelId;

    public static void init(int appId, int channelId) {
        sAppId = appId;
        sChannelId = channelId;
    }

    public static int getAppId() {
        return sAppId;
    }

    public static int getChannelId() {
        return sChannelId;
    }
}
