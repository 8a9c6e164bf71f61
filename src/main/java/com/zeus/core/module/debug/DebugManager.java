/*
 * Static debug switch: enableAll turns it on, and nothing here turns it off.
 */
package com.zeus.core.module.debug;

public class DebugManager {

    private static boolean sEnabled;

    public static void enableAll() {
        sEnabled = true;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
