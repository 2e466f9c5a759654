package com.bytedance.sdk.account.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the account SDK settings the host receives from its settings service, one JSON object per
 * SDK key, in shared preferences.
 */
public class CacheManager {
    private static volatile CacheManager instance;

    public final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("account_sdk_settings", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each top-level key of settings replaces the value stored under it; other keys are kept.
     */
    public void updateSettings(JSONObject settings) throws JSONException {
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            editor.putString(key, settings.get(key).toString());
        }
        editor.apply();
    }
}
