package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named key-value repositories, one instance per name for the life of the process, each kept on
 * disk in the app's preferences file "keva_" + name. The app context comes from
 * AppContextManager, which the start sets before any repository is read.
 */
public class Keva {
    private static final Map<String, Keva> repos = new ConcurrentHashMap<>();

    private final String name;
    private SharedPreferences prefs;

    private Keva(String name) {
        this.name = name;
    }

    public static Keva getRepo(String name) {
        Keva repo = repos.get(name);
        if (repo == null) {
            repo = new Keva(name);
            Keva previous = repos.putIfAbsent(name, repo);
            if (previous != null) {
                repo = previous;
            }
        }
        return repo;
    }

    /** The mode (single or multi process) makes no difference to a preferences file. */
    public static Keva getRepo(String name, int mode) {
        return getRepo(name);
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = AppContextManager.getApplicationContext().getSharedPreferences("keva_" + name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public void storeBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void storeInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void storeFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public void storeLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void storeString(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
