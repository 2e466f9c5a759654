/*
 * Wraps the private "location" SharedPreferences file in a lazily created singleton, with helpers
 * to write long values by commit or apply and to read them with a default.
 */
package com.bytedance.location.sdk.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

  public SharedPreferences preferences;
  public static PreferenceStore instance;
  public static PreferenceStore getInstance(Context context) {
    if (instance == null) {
      // Later calls return this same instance, so the Context passed to them is not used.
      instance = new PreferenceStore(context, "location");
    }
    return instance;
  }

  public PreferenceStore(Context context, String fileName) {
    this.preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
  }

  public void putLong(String key, long value) {
    putLongSync(key, value, false);
  }

  // sync 为 true 时同步 commit，否则异步 apply
  public void putLongSync(String key, long value, boolean sync) {
    if (sync) {
      preferences.edit().putLong(key, value).commit();
    } else {
      preferences.edit().putLong(key, value).apply();
    }
  }

  public long getLongOrDefault(String key, long defaultValue) {
    long result = preferences.getLong(key, defaultValue);
    return result;
  }

  public long getLong(String key) {
    // -1 stands for a missing key, so a stored -1 reads the same as no value.
    long result = getLongOrDefault(key, -1L);
    return result;
  }

}
