/*
 * Builds one shared plugin host: the Builder collects plugins keyed by name, and construction
 * initializes GodzillaInitializer, attaches every plugin to the Application and then installs the
 * reflection hook. install keeps the first non-null instance it is given. dispatchEvent sends
 * every event to lifecycle plugins, while other plugins are started only when their own event type
 * matches. startImmediately is the same dispatch for IMMEDIATE.
 */
package com.bytedance.platform.godzilla;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.platform.godzilla.thread.ThreadPoolConfigs;
import com.bytedance.platform.godzilla.thread.ExceptionHandler;
import com.bytedance.platform.godzilla.config.HookInterface;
import com.bytedance.platform.godzilla.plugin.DeferredPlugin;
import com.bytedance.platform.godzilla.plugin.EventType;
import com.bytedance.platform.godzilla.plugin.LifecyclePlugin;
import com.bytedance.platform.godzilla.plugin.Plugin2;
import com.bytedance.platform.godzilla.reflect.ReflectHookHolder;

import java.util.HashMap;

/**
 * 管理插件的注册，并按事件类型分发启动
 */
public final class Godzilla {
    public static volatile Godzilla instance;
    public final Application application;
    public final HashMap<String, Plugin2> plugins;

    /**
     * A null argument throws before the lock is taken. After the first install, later calls return
     * the stored instance and ignore their argument.
     */
    public static Godzilla install(Godzilla godzilla) {
        if (godzilla == null) {
            throw new RuntimeException("Godzilla should not be null.");
        }
        synchronized (Godzilla.class) {
            // The check runs under the class lock, so concurrent installs all end up returning the
            // same instance.
            if (instance == null) {
                instance = godzilla;
            }
        }
        return instance;
    }

    private Godzilla(Application application, HashMap<String, Plugin2> plugins, ThreadPoolConfigs componentConfig, ExceptionHandler exceptionHandler, HookInterface initConfig) {
        this.application = application;
        this.plugins = plugins;
        // The initializer runs before any plugin is attached, and the hook is set only after all
        // of them are attached.
        GodzillaInitializer.INSTANCE.init(application, componentConfig, exceptionHandler);
        // 注册插件
        for (Plugin2 plugin : plugins.values()) {
            // HashMap iteration order is not the order of addPlugin calls, so plugins are attached
            // in no guaranteed order.
            plugin.attach(application);
        }

        ReflectHookHolder.setHook(initConfig);
    }

    public void startImmediately() {
        dispatchEvent(EventType.IMMEDIATE);
    }

    public void dispatchEvent(EventType event) {
        // Each dispatch visits every plugin. A non-lifecycle plugin's start runs once per dispatch
        // of its type, so dispatching the same event twice starts it twice.
        for (Plugin2 plugin : plugins.values()) {
            // 生命周期事件分发
            if (plugin instanceof LifecyclePlugin) {
                LifecyclePlugin lifecyclePlugin = (LifecyclePlugin) plugin;
                lifecyclePlugin.onEvent(event);
                // 是否为延迟
                if (lifecyclePlugin.deferredPlugin != null) {
                    DeferredPlugin plug = lifecyclePlugin.deferredPlugin;
                    lifecyclePlugin.deferredPlugin = null;
                }
            } else if (plugin.getEventType() == event) {
                plugin.start();
                if (plugin instanceof DeferredPlugin) {
                }
            }
        }
    }

    // 模式类似Builder
    public static class Builder {

        public final Application application;
        public final HashMap<String, Plugin2> plugins = new HashMap<>();
        public ThreadPoolConfigs componentConfig;
        public ExceptionHandler exceptionHandler;
        public HookInterface initConfig;


        public Builder(Application app) {
            if (app == null) {
                throw new RuntimeException("Godzilla init, application is null");
            }
            application = app;
        }


        // 添加插件
        public Builder addPlugin(Plugin2 plugin) {
            // Names are the map keys. TextUtils.isEmpty treats null and "" alike, so both throw.
            final String name = plugin.getName();
            if (TextUtils.isEmpty(name)) {
                throw new RuntimeException(String.format("%s plugin name is null", plugin.getClass().getName()));
            }
            // 判断是否同名
            if (plugins.get(name) != null) {
                throw new RuntimeException(String.format("%s plugin is already exist", name));
            }
            plugins.put(name, plugin);
            return this;
        }

        /**
         * The builder's own map is handed over, not a copy. Config, exception handler and hook
         * stay null if they were never set.
         */
        public Godzilla build() {
            return new Godzilla(application, plugins, componentConfig, exceptionHandler, initConfig);
        }

    }
}
