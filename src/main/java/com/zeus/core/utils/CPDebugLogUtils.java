/*
 * Writes a debug message under the CPDebug tag, but only after DebugManager has been switched on.
 */
package com.zeus.core.utils;

import com.zeus.core.module.debug.DebugManager;

public class CPDebugLogUtils {

    public static void d(String msg) {
        if (DebugManager.isEnabled()) {
            LogUtils.d("CPDebug", msg);
        }
    }
}
