/*
 * Reads typed values described by PrefItem from SharedPreferences and caches each one in memory by
 * key. A getter first checks that the item's declared type matches, then uses the cached value if
 * there is one. Otherwise it reads from preferences for persistent items or falls back to the
 * default for others, and caches the result. Every public method is synchronized on the instance,
 * so the cache is shared safely across threads.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.content.SharedPreferences;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Fetches values from sp and cached.
 */
public class PrefsValueReader {

  public static ChangeQuickRedirect changeQuickRedirect;
  public SharedPreferences preferences;
  /**
   * Holds the values for every type in one map keyed only by the key string. Two PrefItems sharing
   * a key but declaring different types would produce a ClassCastException on the cast in the
   * getter.
   */
  public androidx.collection.ArrayMap<String, Object> cache = new androidx.collection.ArrayMap<>();

  public PrefsValueReader(SharedPreferences sp) {
    this.preferences = sp;
  }

  /**
   * Checks only the backing SharedPreferences. A non-persistent item reads false here even after
   * its default has been cached.
   */
  public synchronized boolean contains(PrefItem pref) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{pref}, this, changeQuickRedirect, false, 62785);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    return this.preferences.contains(pref.getKey());
  }

  public synchronized boolean getBoolean(PrefItem pref) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{pref}, this, changeQuickRedirect, false, 62788);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    // Guava's checkArgument throws IllegalArgumentException when the item is not declared Boolean.
    // The other getters apply the same check for their own type.
    com.google.common.base.Preconditions.checkArgument(pref.getType() == ValueType.Boolean);
    // Once a key is cached, later writes to SharedPreferences are not seen. For example, if an int
    // key is first read as 3 and then rewritten to 5, getInt still returns 3.
    Boolean valueOf = (Boolean) this.cache.get(pref.getKey());
    if (valueOf == null) {
      // A non-persistent item never touches storage, so its default is the value cached and
      // returned.
      if (pref.isPersistent()) {
        valueOf = this
            .preferences.getBoolean(pref.getKey(), (Boolean) pref.getDefaultValue());
      } else {
        valueOf = (Boolean) pref.getDefaultValue();
      }

      this.cache.put(pref.getKey(), valueOf);
    }

    // The unboxing needs a non-null value, so a non-persistent item's default must not be null.
    return valueOf.booleanValue();
  }

  public synchronized int getInt(PrefItem pref) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{pref}, this, changeQuickRedirect, false, 62783);
    if (proxy.isSupported) {
      return (Integer) proxy.result;
    }
    com.google.common.base.Preconditions.checkArgument(pref.getType() == ValueType.Integer);
    Integer valueOf = (Integer) this.cache.get(pref.getKey());
    if (valueOf == null) {
      if (pref.isPersistent()) {
        valueOf = this.preferences.getInt(pref.getKey(), (Integer) pref.getDefaultValue());
      } else {
        valueOf = (Integer) pref.getDefaultValue();
      }

      this.cache.put(pref.getKey(), valueOf);
    }

    return valueOf.intValue();
  }

  public synchronized long getLong(PrefItem pref) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{pref}, this, changeQuickRedirect, false, 62787);
    if (proxy.isSupported) {
      return (Long) proxy.result;
    }
    com.google.common.base.Preconditions.checkArgument(pref.getType() == ValueType.Long);
    Long valueOf = (Long) this.cache.get(pref.getKey());
    if (valueOf == null) {
      if (pref.isPersistent()) {
        valueOf = this.preferences.getLong(pref.getKey(), (Long) pref.getDefaultValue());
      } else {
        valueOf = (Long) pref.getDefaultValue();
      }

      this.cache.put(pref.getKey(), valueOf);
    }

    return valueOf.longValue();
  }

  public synchronized float getFloat(PrefItem pref) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{pref}, this, changeQuickRedirect, false, 62776);
    if (proxy.isSupported) {
      return (Float) proxy.result;
    }
    com.google.common.base.Preconditions.checkArgument(pref.getType() == ValueType.Float);
    Float valueOf = (Float) this.cache.get(pref.getKey());
    if (valueOf == null) {
      if (pref.isPersistent()) {
        valueOf = this.preferences.getFloat(pref.getKey(), (Float) pref.getDefaultValue());
      } else {
        valueOf = (Float) pref.getDefaultValue();
      }

      this.cache.put(pref.getKey(), valueOf);
    }

    return valueOf.floatValue();
  }

  public synchronized String getString(PrefItem pref) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{pref}, this, changeQuickRedirect, false, 62789);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    com.google.common.base.Preconditions.checkArgument(pref.getType() == ValueType.String);
    String valueOf = (String) this.cache.get(pref.getKey());
    // A null string is cached but looks like a miss on the next call, so it is read again every
    // time.
    if (valueOf == null) {
      if (pref.isPersistent()) {
        valueOf = this.preferences.getString(pref.getKey(), (String) pref.getDefaultValue());
      } else {
        valueOf = (String) pref.getDefaultValue();
      }

      this.cache.put(pref.getKey(), valueOf);
    }

    return valueOf;
  }

  /**
   * Pref value type.
   */
  public enum ValueType {
    Boolean,
    Integer,
    Long,
    Float,
    String;

    public static ChangeQuickRedirect changeQuickRedirect;

    ValueType() {
    }
  }

  /**
   * getDefaultValue must return the boxed type matching getType, for example an Integer for
   * ValueType.Integer, or the getter's cast fails.
   */
  public interface PrefItem {

    String getKey();

    ValueType getType();

    Object getDefaultValue();

    boolean isPersistent();
  }
}
