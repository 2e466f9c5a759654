/*
 * Keeps one helper per preferences file name in a concurrent map, so callers asking for the same
 * name share an instance. Each helper opens its SharedPreferences lazily from the SDK config
 * manager's context and caches it. Until that context exists, prefs() returns null and the put and
 * get methods skip the write or return the default.
 */
package com.bytedance.ug.sdk.luckydog.api.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named preferences file of the SDK. Before the SDK has its context, writes are dropped and
 * reads give the default.
 */
public class PrefsHelper {
    private static final Map<String, PrefsHelper> instances = new ConcurrentHashMap<>();
    private final String name;
    private volatile SharedPreferences prefs;

    private PrefsHelper(String name) {
        this.name = name;
    }

    public static PrefsHelper getPrefs(String name) {
        PrefsHelper helper = instances.get(name);
        if (helper == null) {
            // putIfAbsent followed by a second get means two threads racing on a new name both end
            // up with the one instance that was stored.
            instances.putIfAbsent(name, new PrefsHelper(name));
            helper = instances.get(name);
        }
        return helper;
    }

    private SharedPreferences prefs() {
        // Retried on each call while no context is available, so the file opens as soon as the SDK
        // has one.
        if (prefs == null) {
            Context context = SdkConfigManager.getInstance().getContext();
            if (context != null) {
                prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    public void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defaultValue : sp.getString(key, defaultValue);
    }
}
