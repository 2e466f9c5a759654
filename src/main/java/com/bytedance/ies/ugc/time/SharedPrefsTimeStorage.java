/*
 * Implements TimeStorage on a private SharedPreferences file named campaign_time. Missing keys
 * read as 0, and each write is committed with apply.
 */
package com.bytedance.ies.ugc.time;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.ugc.time.api.TimeStorage;

import kotlin.Metadata;

@Metadata
public final class SharedPrefsTimeStorage implements TimeStorage {
    public SharedPreferences prefs;

    @Override // com.bytedance.ies.ugc.time.api.TimeStorage
    public long getLong(String key) {
        return this.prefs.getLong(key, 0L);
    }

    @Override // com.bytedance.ies.ugc.time.api.TimeStorage
    public void putLong(String key, long value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        this.prefs.edit().putLong(key, value).apply();
    }

    public SharedPrefsTimeStorage(Context context) {
        this.prefs = context.getSharedPreferences("campaign_time", 0);
    }
}
