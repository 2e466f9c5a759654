package com.bytedance.im.core.internal.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.im.core.client.ImClient;

/**
 * Small values the SDK keeps per object (a conversation, a group) for the signed-in user, in
 * shared preferences.
 */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    private static SharedPreferences prefs() {
        Context context = ImClient.getInstance().context;
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("imsdk_kv_" + ImClient.getInstance().sdkContext.getUid(), Context.MODE_PRIVATE);
    }

    /** The value of key for the object id; null when none is kept or the client has no context. */
    public static String get(String id, String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(id + "_" + key, null);
    }

    public static void put(String id, String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(id + "_" + key, value).apply();
        }
    }
}
