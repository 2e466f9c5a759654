/*
 * Wraps the private SharedPreferences file "sp_luckydog_union" as a process-wide singleton for
 * union values, the token detail and the invalid-key record. Getters return null for absent
 * entries, and setters write with apply.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UnionSpStore {

    /**
     * Volatile with double-checked locking in getInstance; the Context of the first call builds
     * the instance and later contexts are ignored.
     */
    public volatile static UnionSpStore instance;
    public SharedPreferences preferences;

    public String getTokenDetail() {
        return preferences.getString("token_detail", null);
    }

    public String getInvalidKeyList() {
        return preferences.getString("delete_invalid_key_list", null);
    }

    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public UnionSpStore(Context context) {
        preferences = context.getSharedPreferences("sp_luckydog_union", Context.MODE_PRIVATE);
    }

    public static UnionSpStore getInstance(Context context) {
        if (instance == null) {
            synchronized (UnionSpStore.class) {
                if (instance == null) {
                    instance = new UnionSpStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously.
     */
    public void setInvalidKeyList(String list) {
        preferences.edit().putString("delete_invalid_key_list", list).apply();
    }

    public void setTokenDetail(String detail) {
        preferences.edit().putString("token_detail", detail).apply();
    }

    /**
     * Here the key is used directly as the preference name, so a key equal to "token_detail" or
     * "delete_invalid_key_list" would share that entry.
     */
    public void putValue(String key, String v) {
        preferences.edit().putString(key, v).apply();
    }

}
