/*
 * Holds one process-wide application Context, set by init and read later by getContext and
 * isTestEnv.
 */
package com.zeus.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ZeusSDK {

    private static final ZeusSDK INSTANCE = new ZeusSDK();

    private Context mContext;

    public static ZeusSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Storing the application context avoids keeping an Activity alive; isTestEnv dereferences
        // this, so init must run first.
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isTestEnv() {
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
