/*
 * A typed handle on one key in the "aweme-app" shared preferences. The runtime class of the
 * default value decides which getter and putter are used. getValue reads the key, falls back to
 * the default on a null result, a type mismatch or an exception, and writes back the default when
 * the read is null. setValue, updateValue and updateValueIfPresent all end in saveValue, which
 * applies the change, or commits it when the flag is true.
 */
package com.ss.android.ugc.aweme.notification.pref.store;

import android.content.SharedPreferences;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.Set;

public class PreferenceField<T> {
    public static ChangeQuickRedirect redirect;
    public T defaultValue;
    public String key;

    /**
     * A null default throws NullPointerException, because every read and write dispatches on the
     * default's class. The key itself is not checked.
     */
    public PreferenceField(String str, T t) {
        if (t != null) {
            this.defaultValue = t;
            this.key = str;
            return;
        }
        throw new NullPointerException();
    }

    public T getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 34943);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        SharedPreferences preferences = getPreferences();
        try {
            T t;
            // The default's class selects the getter. For example, new PreferenceField<>("k", 3)
            // reads with getInt and the default 3.
            Class cls = this.defaultValue.getClass();
            if (cls == String.class) {
                t = (T) preferences.getString(this.key, (String) this.defaultValue);
            } else if (cls == Integer.class) {
                t = (T) Integer.valueOf(preferences.getInt(this.key, ((Integer) this.defaultValue).intValue()));
            } else if (cls == Float.class) {
                t = (T) Float.valueOf(preferences.getFloat(this.key, ((Float) this.defaultValue).floatValue()));
            } else if (cls == Long.class) {
                t = (T) Long.valueOf(preferences.getLong(this.key, ((Long) this.defaultValue).longValue()));
            } else if (cls == Boolean.class) {
                t = (T) Boolean.valueOf(preferences.getBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
            } else if (Set.class.isAssignableFrom(cls)) {
                t = (T) preferences.getStringSet(this.key, (Set) this.defaultValue);
            } else {
                // AssertionError is an Error, not an Exception, so the catch below does not absorb
                // it. Unsupported types propagate to the caller.
                throw new AssertionError();
            }
            // A null read is replaced by the default, which is also written through setValue.
            if (t == null) {
                setValue(this.defaultValue);
                t = this.defaultValue;
            }
            // A result whose runtime class differs from the default's class is dropped in favour
            // of the default.
            return t.getClass() != this.defaultValue.getClass() ? this.defaultValue : t;
        } catch (Exception e) {
            e.printStackTrace();
            return this.defaultValue;
        }
    }

    public void setValue(T t) {
        if (!PatchProxy.proxy(new Object[]{t}, this, redirect, false, 34941).isSupported) {
            saveValue(t, false);
        }
    }

    public void updateValue(T t) {
        if (!PatchProxy.proxy(new Object[]{t}, this, redirect, false, 34945).isSupported) {
            updateValueIfPresent(t, false);
        }
    }

    public SharedPreferences getPreferences() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 34946);
        if (proxy.isSupported) {
            return (SharedPreferences) proxy.result;
        }
        // Mode 0 is MODE_PRIVATE. The preferences are looked up again from the application context
        // on every call.
        return AppContextManager.INSTANCE.getApplicationContext().getSharedPreferences("aweme-app", 0);
    }

    public void updateValueIfPresent(T t, boolean z) {
        // A null value writes nothing. z chooses commit over apply.
        if (!PatchProxy.proxy(new Object[]{t, Byte.valueOf(z ? 1 : (byte) 0)}, this, redirect, false, 34944).isSupported && t != null) {
            saveValue(t, z);
        }
    }

    public void saveValue(T t, boolean z) {
        if (!PatchProxy.proxy(new Object[]{t, Byte.valueOf(z ? 1 : (byte) 0)}, this, redirect, false, 34938).isSupported && t != null) {
            SharedPreferences.Editor edit = getPreferences().edit();
            // A value of a type not listed here puts no entry, but the empty edit is still applied
            // or committed.
            if (t instanceof String) {
                edit.putString(this.key, (String) t);
            } else if (t instanceof Integer) {
                edit.putInt(this.key, ((Integer) t).intValue());
            } else if (t instanceof Float) {
                edit.putFloat(this.key, ((Float) t).floatValue());
            } else if (t instanceof Long) {
                edit.putLong(this.key, ((Long) t).longValue());
            } else if (t instanceof Boolean) {
                edit.putBoolean(this.key, ((Boolean) t).booleanValue());
            } else if (t instanceof Set) {
                edit.putStringSet(this.key, (Set) t);
            }
            // commit writes synchronously before returning. apply updates memory at once and
            // writes to disk in the background.
            if (z) {
                edit.commit();
            } else {
                edit.apply();
            }
        }
    }
}
