/*
 * Implements LuckyDogLocalSettings over a storage object passed to the constructor, with one fixed
 * string key per property. Scalar getters read storage on every call and return a default (empty
 * string, 0 or false) when storage is null or its e check for the key fails. Set properties are
 * stored as Gson JSON text, decoded into a LinkedHashSet on first read and then kept in
 * mCachedSettings; their setters evict that entry before writing, so the next read decodes the new
 * value. Every setter writes through storage, then makes the no-argument a call, and does nothing
 * to storage when it is null.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.news.common.settings.a.c_2;
import com.bytedance.news.common.settings.api.h;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public class LuckyDogLocalSettings$$Impl implements LuckyDogLocalSettings {
  /**
   * Shared by all instances; encodes sets in the setters and decodes them in the getters.
   */
  public static final Gson GSON = new Gson();

  /**
   * Decoded sets keyed by the same strings used in storage; ConcurrentHashMap rejects null values,
   * which is why the getters only put non-null sets here.
   */
  public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

  /**
   * May be null; each getter then returns its default and each setter skips the write.
   */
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

  public LuckyDogLocalSettings$$Impl(h storage) {
    this.mStorage = storage;
  }

  @Override
  public String getBdnEnv() {
    // The key is spelled key_bdn_evn here and in setBdnEnv, so both must change together.
    if (mStorage != null && mStorage.e("key_bdn_evn")) {
      return mStorage.a("key_bdn_evn");
    } else {
      return "";
    }
  }

  @Override
  public long getLastServerTime() {
    // Returns 0 when nothing is stored, so an absent time and a stored zero look the same to
    // callers.
    if (mStorage != null && mStorage.e("key_last_server_time")) {
      return mStorage.c("key_last_server_time");
    } else {
      return 0L;
    }
  }

  @Override
  public long getTimeInterval() {
    if (mStorage != null && mStorage.e("key_time_interval")) {
      return mStorage.c("key_time_interval");
    } else {
      return 0L;
    }
  }

  @Override
  public int getDeviceErrorCode() {
    if (mStorage != null && mStorage.e("key_device_error_code")) {
      return mStorage.b("key_device_error_code");
    } else {
      return 0;
    }
  }

  @Override
  public String getActivityInfos() {
    if (mStorage != null && mStorage.e("key_activity_infos")) {
      return mStorage.a("key_activity_infos");
    } else {
      return "";
    }
  }

  /**
   * A cache hit returns the stored instance; otherwise the JSON text is decoded and a non-null
   * result is cached. Null storage, a missing key or a decoding exception all yield null, and null
   * is not cached, so the next call reads storage again.
   */
  @Override
  public LinkedHashSet<Long> getShownPopupIdSet() {
    LinkedHashSet<Long> set;
    if (mCachedSettings.containsKey("key_shown_popup_id_set")) {
      set = (LinkedHashSet<Long>) mCachedSettings.get("key_shown_popup_id_set");
    } else {
      if (mStorage != null && mStorage.e("key_shown_popup_id_set")) {
        String keyValue = mStorage.a("key_shown_popup_id_set");
        // Any decoding failure is printed and turned into null instead of reaching the caller.
        try {
          Type type = new TypeToken<LinkedHashSet<Long>>(){}.getType();
          set = GSON.fromJson(keyValue, type);
        } catch (Exception e) {
          e.printStackTrace();
          set = null;
        }
      } else {
        set = null;
      }
      // Skipped for null because ConcurrentHashMap.put throws on null values.
      if (set != null) {
        mCachedSettings.put("key_shown_popup_id_set", set);
      }
    }
    // The result is the cached object itself, so changing it changes what later calls return until
    // a setter evicts the entry.
    return set;
  }

  /**
   * Same cache-then-decode path as getShownPopupIdSet, under key_shown_notification_id_set.
   */
  @Override
  public LinkedHashSet<Long> getShownNotificationIdSet() {
    LinkedHashSet<Long> set;
    if (mCachedSettings.containsKey("key_shown_notification_id_set")) {
      set = (LinkedHashSet<Long>) mCachedSettings.get("key_shown_notification_id_set");
    } else {
      if (mStorage != null && mStorage.e("key_shown_notification_id_set")) {
        String keyValue = mStorage.a("key_shown_notification_id_set");
        try {
          Type type = new TypeToken<LinkedHashSet<Long>>(){}.getType();
          set = GSON.fromJson(keyValue, type);
        } catch (Exception e) {
          e.printStackTrace();
          set = null;
        }
      } else {
        set = null;
      }
      if (set != null) {
        mCachedSettings.put("key_shown_notification_id_set", set);
      }
    }
    return set;
  }

  /**
   * Same cache-then-decode path as getShownPopupIdSet, under key_shown_lottie_id_set.
   */
  @Override
  public LinkedHashSet<Long> getShownLottieIdSet() {
    LinkedHashSet<Long> set;
    if (mCachedSettings.containsKey("key_shown_lottie_id_set")) {
      set = (LinkedHashSet<Long>) mCachedSettings.get("key_shown_lottie_id_set");
    } else {
      if (mStorage != null && mStorage.e("key_shown_lottie_id_set")) {
        String keyValue = mStorage.a("key_shown_lottie_id_set");
        try {
          Type type = new TypeToken<LinkedHashSet<Long>>(){}.getType();
          set = GSON.fromJson(keyValue, type);
        } catch (Exception e) {
          e.printStackTrace();
          set = null;
        }
      } else {
        set = null;
      }
      if (set != null) {
        mCachedSettings.put("key_shown_lottie_id_set", set);
      }
    }
    return set;
  }

  /**
   * Same cache-then-decode path, decoding String elements instead of Long.
   */
  @Override
  public LinkedHashSet<String> getPopupSet() {
    LinkedHashSet<String> set;
    if (mCachedSettings.containsKey("key_popup_set")) {
      set = (LinkedHashSet<String>) mCachedSettings.get("key_popup_set");
    } else {
      if (mStorage != null && mStorage.e("key_popup_set")) {
        String keyValue = mStorage.a("key_popup_set");
        try {
          Type type = new TypeToken<LinkedHashSet<String>>(){}.getType();
          set = GSON.fromJson(keyValue, type);
        } catch (Exception e) {
          e.printStackTrace();
          set = null;
        }
      } else {
        set = null;
      }
      if (set != null) {
        mCachedSettings.put("key_popup_set", set);
      }
    }
    return set;
  }

  /**
   * Same cache-then-decode path with String elements, under key_notification_set.
   */
  @Override
  public LinkedHashSet<String> getNotificationSet() {
    LinkedHashSet<String> set;
    if (mCachedSettings.containsKey("key_notification_set")) {
      set = (LinkedHashSet<String>) mCachedSettings.get("key_notification_set");
    } else {
      if (mStorage != null && mStorage.e("key_notification_set")) {
        String keyValue = mStorage.a("key_notification_set");
        try {
          Type type = new TypeToken<LinkedHashSet<String>>(){}.getType();
          set = GSON.fromJson(keyValue, type);
        } catch (Exception e) {
          e.printStackTrace();
          set = null;
        }
      } else {
        set = null;
      }
      if (set != null) {
        mCachedSettings.put("key_notification_set", set);
      }
    }
    return set;
  }

  @Override
  public boolean getIsLogin() {
    // Returns false when unset, the same as a stored false.
    if (mStorage != null && mStorage.e("key_is_login")) {
      return mStorage.d("key_is_login");
    } else {
      return false;
    }
  }

  @Override
  public String getActBase() {
    if (mStorage != null && mStorage.e("key_act_base")) {
      return mStorage.a("key_act_base");
    } else {
      return "";
    }
  }

  @Override
  public String getActData() {
    if (mStorage != null && mStorage.e("key_act_data")) {
      return mStorage.a("key_act_data");
    } else {
      return "";
    }
  }

  @Override
  public void setBdnEnv(String bdnEnv) {
    if (mStorage != null) {
      mStorage.a("key_bdn_evn", bdnEnv);
      // Every setter follows its keyed write with this no-argument call on the same storage.
      mStorage.a();
    }
  }

  @Override
  public void setLastServerTime(long lastServerTime) {
    if (mStorage != null) {
      mStorage.a("key_last_server_time", lastServerTime);
      mStorage.a();
    }
  }

  @Override
  public void setTimeInterval(long timeInterval) {
    if (mStorage != null) {
      mStorage.a("key_time_interval", timeInterval);
      mStorage.a();
    }
  }

  @Override
  public void setDeviceErrorCode(int errorCode) {
    if (mStorage != null) {
      mStorage.a("key_device_error_code", errorCode);
      mStorage.a();
    }
  }

  @Override
  public void setActivityInfos(String activityInfos) {
    if (mStorage != null) {
      mStorage.a("key_activity_infos", activityInfos);
      mStorage.a();
    }
  }

  @Override
  public void setShownPopupIdSet(LinkedHashSet<Long> ids) {
    // Evicted first, even when storage is null, so a later read cannot return the previous set.
    mCachedSettings.remove("key_shown_popup_id_set");
    if (mStorage != null) {
      // Gson encodes a null argument as the JSON text null.
      mStorage.a("key_shown_popup_id_set", GSON.toJson(ids));
      mStorage.a();
    }
  }

  @Override
  public void setShownNotificationIdSet(LinkedHashSet<Long> ids) {
    // Same eviction before writing as setShownPopupIdSet.
    mCachedSettings.remove("key_shown_notification_id_set");
    if (mStorage != null) {
      mStorage.a("key_shown_notification_id_set", GSON.toJson(ids));
      mStorage.a();
    }
  }

  @Override
  public void setShownLottieIdSet(LinkedHashSet<Long> ids) {
    // Same eviction before writing as setShownPopupIdSet.
    mCachedSettings.remove("key_shown_lottie_id_set");
    if (mStorage != null) {
      mStorage.a("key_shown_lottie_id_set", GSON.toJson(ids));
      mStorage.a();
    }
  }

  @Override
  public void setPopupSet(LinkedHashSet<String> popups) {
    // Same eviction before writing, for the String set under key_popup_set.
    mCachedSettings.remove("key_popup_set");
    if (mStorage != null) {
      mStorage.a("key_popup_set", GSON.toJson(popups));
      mStorage.a();
    }
  }

  @Override
  public void setNotificationSet(LinkedHashSet<String> notifications) {
    // Same eviction before writing, for the String set under key_notification_set.
    mCachedSettings.remove("key_notification_set");
    if (mStorage != null) {
      mStorage.a("key_notification_set", GSON.toJson(notifications));
      mStorage.a();
    }
  }

  @Override
  public void setIsLogin(boolean isLogin) {
    if (mStorage != null) {
      mStorage.a("key_is_login", isLogin);
      mStorage.a();
    }
  }

  @Override
  public void setActBase(String actBase) {
    if (mStorage != null) {
      mStorage.a("key_act_base", actBase);
      mStorage.a();
    }
  }

  @Override
  public void setActData(String actData) {
    if (mStorage != null) {
      mStorage.a("key_act_data", actData);
      mStorage.a();
    }
  }
}
