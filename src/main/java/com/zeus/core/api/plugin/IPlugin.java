/*
 * Setup and teardown pair for a module: init with a Context, later destroy.
 */
package com.zeus.core.api.plugin;

import android.content.Context;

public interface IPlugin {

    void init(Context context);

    void destroy();
}
