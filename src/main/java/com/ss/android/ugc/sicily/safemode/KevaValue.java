/*
 * Binds one key in the safe-mode Keva repository from SafeModeKevaHolder to a typed read and write
 * pair. Both directions choose the Keva call from the runtime class of the argument: Integer,
 * Long, Float, Boolean and String map to the matching store and get methods. write ignores any
 * other type, and read then returns its argument unchanged. Because read picks the getter from the
 * default's type, a null default returns null without touching storage.
 */
package com.ss.android.ugc.sicily.safemode;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class KevaValue<T> implements ValueStore<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final String key;

    public KevaValue(String key) {
        this.key = key;
    }

    @Override
    public void write(T value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 65540).isSupported) {
            return;
        }
        // A null value fails every instanceof test, so nothing is stored and the previous value
        // stays.
        if (value instanceof Integer) {
            SafeModeKevaHolder.getKeva().storeInt(this.key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            SafeModeKevaHolder.getKeva().storeLong(this.key, ((Number) value).longValue());
        } else if (value instanceof Float) {
            SafeModeKevaHolder.getKeva().storeFloat(this.key, ((Number) value).floatValue());
        } else if (value instanceof Boolean) {
            SafeModeKevaHolder.getKeva().storeBoolean(this.key, (Boolean) value);
        } else if (value instanceof String) {
            SafeModeKevaHolder.getKeva().storeString(this.key, (String) value);
        }
    }

    @Override
    public T read(T value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 65539);
        if (result.isSupported) {
            return (T) result.result;
        }
        if (value instanceof Integer) {
            // The default doubles as the fallback Keva returns when the key is absent; for
            // example, read(0) on a key never written yields 0.
            Integer stored = SafeModeKevaHolder.getKeva().getInt(this.key, ((Number) value).intValue());

            // instanceof Object is false only for null, so a null result from storage falls back
            // to the caller's default.
            if (stored instanceof Object) {
                return (T) stored;
            }
            return value;
        } else if (value instanceof Long) {

            Long stored = SafeModeKevaHolder.getKeva().getLong(this.key, ((Number) value).longValue());

            if (stored instanceof Object) {
                return (T) stored;
            }
            return value;

        } else if (value instanceof Float) {
            Float stored = SafeModeKevaHolder.getKeva().getFloat(this.key, ((Number) value).floatValue());

            if (stored instanceof Object) {
                return (T) stored;
            }
            return value;

        } else if (value instanceof Boolean) {
            Boolean stored = SafeModeKevaHolder.getKeva().getBoolean(this.key, (Boolean) value);

            if (stored instanceof Object) {
                return (T) stored;
            }
            return value;

        } else if (value instanceof String) {
            String stored = SafeModeKevaHolder.getKeva().getString(this.key, (String) value);

            if (stored instanceof Object) {
                return (T) stored;
            }
            return value;
        } else {
            return value;
        }
    }
}
