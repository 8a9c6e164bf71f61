/*
 * Keeps one shared registry of plugins. init loads up to three plugin classes by fixed class name
 * through reflection, initializes each one with the given Context, and stores it under its class
 * name. Later calls to loadData and to the activity lifecycle methods reach only the stored
 * plugins that implement ILoadData or ILifecycle. destroy tears them all down and empties the
 * registry, so init has to run first and again after destroy. A class that cannot be loaded or
 * created is skipped without any error.
 */
package com.zeus.core.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zeus.core.api.lifecycle.ILifecycle;
import com.zeus.core.api.plugin.ILoadData;
import com.zeus.core.api.plugin.IPlugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager implements ILifecycle, IPlugin, ILoadData {

    /**
     * Created lazily by getInstance and never replaced after that.
     */
    private static PluginManager instance;

    /**
     * Guards only the first creation of instance in getInstance.
     */
    private static final Object LOCK = new Object();

    // 插件类名 -> 已初始化的插件实例
    private Map<String, IPlugin> plugins = new HashMap<>();

    private PluginManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * The key is the full class name used in init, e.g. "com.zeus.message.Impl". Returns null for
     * a null or empty name, an empty registry, or a plugin that failed to load.
     */
    public IPlugin getPlugin(String pluginName) {
        if (plugins != null && plugins.size() > 0) {
            if (!TextUtils.isEmpty(pluginName)) {
                return plugins.get(pluginName);
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        // Each plugin's destroy runs before the map is cleared, so getPlugin returns null for
        // every name until init runs again.
        for (Map.Entry<String, IPlugin> entry : plugins.entrySet()) {
            entry.getValue().destroy();
        }
        plugins.clear();
    }

    @Override
    public void init(Context context) {
        // Clears earlier entries so a repeated init does not keep stale plugins. Later fan-out
        // follows HashMap iteration order, not the order of registration below.
        plugins.clear();
        // With a null context nothing is registered, and every fan-out method becomes a no-op.
        if (null != context) {
            // Each plugin is put only after its init returns, so the fan-out methods only see
            // initialized plugins. If an init throws, the exception leaves this method and the
            // later plugins are not loaded.
            IPlugin config = createPlugin("com.zeus.config.Impl", context.getClassLoader());
            if (null != config) {
                config.init(context);
                plugins.put("com.zeus.config.Impl", config);
            }
            IPlugin push = createPlugin("com.zeus.message.Impl", context.getClassLoader());
            if (null != push) {
                push.init(context);
                plugins.put("com.zeus.message.Impl", push);
            }
            IPlugin analytics = createPlugin("com.zeus.analytics.Impl", context.getClassLoader());
            if (null != analytics) {
                analytics.init(context);
                plugins.put("com.zeus.analytics.Impl", analytics);
            }
        }
    }

    @Override
    public void loadData() {
        // Plugins that do not implement ILoadData are skipped without notice.
        for (Map.Entry<String, IPlugin> entry : plugins.entrySet()) {
            IPlugin plugin = entry.getValue();
            if (plugin instanceof ILoadData) {
                ((ILoadData) plugin).loadData();
            }
        }
    }

    @Override
    public void onCreate(Activity activity) {
        // The same instanceof filter is used by every lifecycle method below, so plugins without
        // ILifecycle never receive these calls.
        for (Map.Entry<String, IPlugin> entry : plugins.entrySet()) {
            IPlugin plugin = entry.getValue();
            if (plugin instanceof ILifecycle) {
                ((ILifecycle) plugin).onCreate(activity);
            }
        }
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<String, IPlugin> entry : plugins.entrySet()) {
            IPlugin plugin = entry.getValue();
            if (plugin instanceof ILifecycle) {
                ((ILifecycle) plugin).onDestroy();
            }
        }
    }

    @Override
    public void onPause() {
        for (Map.Entry<String, IPlugin> entry : plugins.entrySet()) {
            IPlugin plugin = entry.getValue();
            if (plugin instanceof ILifecycle) {
                ((ILifecycle) plugin).onPause();
            }
        }
    }

    @Override
    public void onResume() {
        for (Map.Entry<String, IPlugin> entry : plugins.entrySet()) {
            IPlugin plugin = entry.getValue();
            if (plugin instanceof ILifecycle) {
                ((ILifecycle) plugin).onResume();
            }
        }
    }

    @Override
    public void onStop() {
        for (Map.Entry<String, IPlugin> entry : plugins.entrySet()) {
            IPlugin plugin = entry.getValue();
            if (plugin instanceof ILifecycle) {
                ((ILifecycle) plugin).onStop();
            }
        }
    }

    /**
     * Returns null when the name is empty, when the class is found by neither loader, or when it
     * cannot be created. It also returns null when the class is not an IPlugin, because that
     * ClassCastException is caught by the general Exception handler.
     */
    private IPlugin createPlugin(String name, ClassLoader classLoader) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        IPlugin plugin = null;
        Class<?> clazz = null;
        // ClassNotFoundException from the given loader is swallowed so that the Class.forName
        // fallback below still gets a chance.
        if (null != classLoader) try {
            clazz = classLoader.loadClass(name);
        } catch (ClassNotFoundException e) {
            // ignore
        }
        try {
            // Reached with clazz null when no loader was passed or the loader lookup failed.
            // Class.forName then uses the loader that defined this class.
            if (null == clazz) {
                clazz = Class.forName(name);
            }
            plugin = (IPlugin) clazz.newInstance();

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // ignore
        } catch (Exception e) {
            // ignore
        }
        return plugin;
    }
}
