/*
 * Caches SDK settings as one JSON object, stored as a string under a single key in private
 * SharedPreferences named "deep_link_settings_id". getSettings parses that string once and keeps
 * the result in a static field. Typed getters then read from the in-memory object, and
 * saveSettings replaces both the cached object and the stored string. Both static fields are
 * shared process-wide and filled lazily.
 */
package com.bytedance.ug.sdk.deeplink.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK内部设置缓存
 */
public class SettingsCache {

    /**
     * Opened once by getPreferences using double-checked locking. volatile makes the published
     * instance visible to other threads.
     */
    public static volatile SharedPreferences sPreferences;
    /**
     * Once this is non-null, getSettings returns it without rereading storage, so afterwards only
     * saveSettings changes it.
     */
    public static volatile JSONObject mSettingsJson;

    /**
     * Returns null when context is null or opening throws. A later call with a valid context tries
     * again.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (sPreferences == null) {
            synchronized (SettingsCache.class) {
                if (sPreferences == null) {
                    if (context != null) {
                        try {
                            sPreferences = context.getSharedPreferences("deep_link_settings_id", Context.MODE_PRIVATE);
                        } catch (Throwable e) {
                            // ignored
                        }
                    }
                }
            }
        }
        return sPreferences;
    }

    public static JSONObject getSettings(Context context) {

        // Once the cache is filled, the context argument is ignored.
        if (mSettingsJson != null) {
            return mSettingsJson;
        }

        SharedPreferences preferences = getPreferences(context);

        if (preferences != null) {
            try {
                String data = preferences.getString("deeplink_setting_data", "");
                if (!TextUtils.isEmpty(data)) {
                    mSettingsJson = new JSONObject(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Missing, empty or malformed stored data leaves an empty object cached, so every getter
        // returns its default. Storage is not read again in this process unless saveSettings
        // replaces the object.
        if (mSettingsJson == null) {
            mSettingsJson = new JSONObject();
        }

        return mSettingsJson;
    }

    /**
     * An empty string, invalid JSON or an empty array returns defaultValue itself. Example:
     * "[\"a.com\",2]" gives ["a.com","2"], because optString converts non-string elements to text.
     */
    public static List<String> parseStringList(String dataStr, List<String> defaultValue) {
        if (TextUtils.isEmpty(dataStr)) {
            return defaultValue;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(dataStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonArray == null || jsonArray.length() <= 0) {
            return defaultValue;
        }

        List<String> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            result.add(jsonArray.optString(i));
        }

        return result;
    }

    /**
     * The cache is updated first, so readers see the new values even when preferences cannot be
     * opened. The string is then persisted asynchronously through apply.
     */
    public static void saveSettings(Context context, JSONObject settings) {
        mSettingsJson = settings;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putString("deeplink_setting_data", settings.toString()).apply();
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSettings(context).optInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSettings(context).optLong(key, defaultValue);
    }

    /**
     * The key may hold either a string containing a JSON array or a nested JSONArray. optString
     * renders the latter to its text, so both forms parse.
     */
    public static List<String> getStringList(Context context, String key, List<String> defaultValue) {
        JSONObject settings = getSettings(context);
        String dataStr = settings.optString(key, "");
        return parseStringList(dataStr, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSettings(context).optBoolean(key, defaultValue);
    }
}
