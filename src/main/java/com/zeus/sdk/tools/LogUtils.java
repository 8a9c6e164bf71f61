/*
 * Adds error-level logging to the core debug logger, with or without a Throwable for Log.e to
 * append.
 */
package com.zeus.sdk.tools;

import android.util.Log;

public class LogUtils extends com.zeus.core.utils.LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
