/*
 * Callbacks through which a module follows an Activity's lifecycle steps.
 */
package com.zeus.core.api.lifecycle;

import android.app.Activity;

public interface ILifecycle {

    void onCreate(Activity activity);

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();
}
