/*
 * Singleton that returns the Context stored in ZeusSDK and posts work to the main thread.
 */
package com.zeus.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zeus.core.ZeusSDK;

public class AresSDK {

    private static final AresSDK INSTANCE = new AresSDK();

    public static AresSDK getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return ZeusSDK.getInstance().getContext();
    }

    public void runOnMainThread(Runnable runnable) {
        // The task runs later on the UI thread, even when posted from a worker thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
