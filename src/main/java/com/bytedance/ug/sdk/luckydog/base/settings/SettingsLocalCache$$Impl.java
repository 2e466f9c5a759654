/*
 * Implements SettingsLocalCache by keeping one string under the storage key settings_data. The
 * getter returns an empty string when storage is null or its e check fails. The setter writes,
 * then makes the no-argument a call, and skips both when storage is null.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.news.common.settings.a.c_2;
import com.bytedance.news.common.settings.api.h;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

public class SettingsLocalCache$$Impl implements SettingsLocalCache{
  public static final Gson GSON = new Gson();

  public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

  public h mStorage;

  /**
   * Returns null for every requested class.
   */
  public final c_2 mInstanceCreator = new c_2() {
    @Override
    public <T> T a(Class<T> returnType) {
      return null;
    }
  };

  public SettingsLocalCache$$Impl(h storage) {
    this.mStorage = storage;
  }

  @Override
  public String getSettingsCache() {
    if (mStorage != null && mStorage.e("settings_data")) {
      return mStorage.a("settings_data");
    } else {
      return "";
    }
  }

  @Override
  public void setSettingsCache(String cache) {
    if (mStorage != null) {
      mStorage.a("settings_data", cache);
      mStorage.a();
    }
  }
}
