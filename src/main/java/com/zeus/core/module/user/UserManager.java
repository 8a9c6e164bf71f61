/*
 * Persists one user id and token pair in the app-private "zeus_user" preferences and reads them
 * back; both getters give null until saveToken has run.
 */
package com.zeus.core.module.user;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("zeus_user", Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("userId", null);
    }

    public static void saveToken(Context context, String userId, String token) {
        // Both keys go in one edit; apply updates the in-memory values at once and writes to disk
        // in the background.
        prefs(context).edit().putString("userId", userId).putString("token", token).apply();
    }
}
