/*
 * Test module that implements the plugin, lifecycle and data-loading interfaces and records each
 * call in a shared static buffer, as the call's name followed by a space. The buffer is never
 * cleared, so it holds the calls of all instances. The test compares it with an exact expected
 * string, so the text each method appends must stay as it is.
 */
package com.zeus.analytics;

import android.app.Activity;
import android.content.Context;

import com.zeus.core.api.lifecycle.ILifecycle;
import com.zeus.core.api.plugin.ILoadData;
import com.zeus.core.api.plugin.IPlugin;

public class Impl implements IPlugin, ILifecycle, ILoadData {

    public static final StringBuilder CALLS = new StringBuilder();

    public void init(Context context) {
        CALLS.append("init ");
    }

    public void loadData() {
        CALLS.append("loadData ");
    }

    public void onCreate(Activity activity) {
        CALLS.append("onCreate ");
    }

    public void onPause() {
        CALLS.append("onPause ");
    }

    public void onResume() {
        CALLS.append("onResume ");
    }

    public void onStop() {
        CALLS.append("onStop ");
    }

    public void onDestroy() {
        CALLS.append("onDestroy ");
    }

    public void destroy() {
        CALLS.append("destroy ");
    }
}
