/*
 * Stores a test area name in one static field through setTestArea.
 */
package com.zeus.core.common.area;

public class AreaManager {

    private static String sTestArea;

    public static void setTestArea(String area) {
        sTestArea = area;
    }
}
