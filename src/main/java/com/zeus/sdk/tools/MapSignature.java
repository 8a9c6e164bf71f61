/*
 * Joins a string map into key=value pairs separated by &, in ascending key order.
 */
package com.zeus.sdk.tools;

import java.util.Map;
import java.util.TreeMap;

public class MapSignature {

    public static String buildSortedStr(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts the keys, so {b=2, a=1} gives "a=1&b=2"; a null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
