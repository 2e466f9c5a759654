/*
 * Caches one SharedPreferences wrapper per file name, opened in private mode with the context
 * TokenUnionManager holds when the wrapper is first created. getDefault names the SDK's config
 * file, which CompatibleTokenHelper and TokenUnionCommonStore use for their keys. Writes go
 * through apply, and every accessor checks for missing prefs first.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地存储配置工具类
 */
public class PrefsStore {
    public static final Map<String, PrefsStore> instances = new HashMap<>();
    public SharedPreferences prefs;

    public PrefsStore(String name) {
        // The context is read only here: if TokenUnionManager has none yet, prefs stays null for
        // this cached instance and its writes are dropped from then on, so the first call for a
        // name must come after the manager has a context.
        Context context = TokenUnionManager.getInstance().context;
        if (context != null) {
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public static PrefsStore getDefault() {
        return getInstance("token_union_sdk_config.prefs");
    }

    /**
     * 获取单例
     */
    public static PrefsStore getInstance(String fileName) {
        PrefsStore instance = instances.get(fileName);
        if (instance == null) {
            // Looks the name up again under the class lock before creating, so callers that reach
            // the lock one after another share one instance.
            synchronized (PrefsStore.class) {
                instance = instances.get(fileName);
                if (instance == null) {
                    instance = new PrefsStore(fileName);
                    instances.put(fileName, instance);
                }
            }
        }
        return instance;
    }

    /**
     * 存数据
     *
     * @param key   存储字段
     * @param value 值
     */
    public void putString(String key, String value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // apply updates the in-memory prefs at once and writes to disk in the background,
            // without reporting failure.
            editor.apply();
        }
    }

    /**
     * 取数据
     *
     * @param key          字段
     * @param defaultValue 默认值
     * @return 值
     */
    public String getString(String key, String defaultValue) {
        if (prefs != null) {
            return prefs.getString(key, defaultValue);
        }
        return "";
    }

    public void putBoolean(String key, boolean value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defaultValue);
        }
        return false;
    }

    public void putInt(String key, int value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public int getInt(String key, int defaultValue) {
        if (prefs != null) {
            return prefs.getInt(key, defaultValue);
        }
        // Returns defaultValue when there are no prefs.
        return defaultValue;
    }
}
