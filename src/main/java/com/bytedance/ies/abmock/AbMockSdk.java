/*
 * Entry point that stores the host callback, wires the config source and settings provider into
 * their singletons, and then initializes AbMockDelegate and, through it, the data center. Callers
 * must run init before isEnabled or getConfig, since both read the callback it stores. refresh,
 * persist and updateConfig forward to AbMockDataCenter.
 */
package com.bytedance.ies.abmock;

import android.app.Application;
import android.content.Context;

import com.bytedance.ies.abmock.datacenter.AbMockCallback;
import com.bytedance.ies.abmock.datacenter.AbMockConfigFactory;
import com.bytedance.ies.abmock.datacenter.AbMockDataCenter;
import com.bytedance.ies.abmock.datacenter.SettingsProvider;
import com.bytedance.ies.abmock.datacenter.config.AbMockConfig;
import com.bytedance.ies.abmock.datacenter.store.ConfigApplier;
import com.google.gson.JsonObject;

public class AbMockSdk {
    public static volatile AbMockSdk instance;
    public Application application;
    public AbMockCallback callback;
    /**
     * Boxed so that null can mean the callback has not been asked yet; isEnabled fills it from the
     * callback once and never asks again.
     */
    public Boolean enabled;
    public AbMockOptions options = new DefaultAbMockOptions();
    public AbMockCallback contextCallback;

    public AbMockConfig getConfig() {
        return callback.getConfig();
    }

    public void refresh() {
        AbMockDataCenter.getInstance().refresh();
    }

    public void persist() {
        AbMockDataCenter.getInstance().persist();
    }

    public static AbMockSdk getInstance() {
        if (instance == null) {
            synchronized (AbMockSdk.class) {
                if (instance == null) {
                    instance = new AbMockSdk();
                }
            }
        }
        return instance;
    }


    public boolean isEnabled() {
        if (enabled == null) {
            enabled = this.callback.isEnabled();
        }
        return enabled;
    }

    /**
     * Apply comes before reload so that the data center reloads the newly applied values.
     */
    public void updateConfig(JsonObject config) {
        ConfigApplier.apply(config);
        AbMockDataCenter.getInstance().reload();
    }

    /**
     * Keeps this callback apart from the one init stores, and asks it for its config only when it
     * reports enabled, which a NoOpAbMockCallback never does.
     */
    public void setCallback(Context context,NoOpAbMockCallback callback) {
        contextCallback = callback;
        if (contextCallback != null && contextCallback.isEnabled()) {
            contextCallback.getConfig();
        }
    }

    public void init(Application application, NoOpAbMockCallback callback, AbMockConfigFactory factory, SettingsProvider provider) {
        this.application = application;
        this.callback = callback;

        ConfigManager.getInstance().dataSource = factory;
        SettingsManager.getInstance().settingsValueProvider = provider;

        AbMockDelegate.getInstance().init(callback, application);
    }
}
