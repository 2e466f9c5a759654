/*
 * Serves privacy values kept in the SharedPreferences file privacy_repository. Plain strings are
 * cached in stringCache, and whole JSON objects, whose members are named by decimal index, are
 * cached in jsonCache. Every public method is synchronized on the shared instance, so cache and
 * storage access run one at a time. Getters return a Pair of a found flag and the value. Writers
 * store with apply, which writes to disk asynchronously, and update the cache.
 */
package com.ss.android.ugc.sicily.compliance.impl.privacy;

import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class PrivacyRepository {
    public static final PrivacyRepository INSTANCE = new PrivacyRepository();
    /**
     * A key's entry is created only by getJsonValue, and putJsonValue stores nothing for a key
     * that has no entry yet.
     */
    public static final Map<String, JSONObject> jsonCache = new LinkedHashMap();
    public static ChangeQuickRedirect patchRedirect;
    public static final Map<String, String> stringCache = new LinkedHashMap();

    /**
     * True when ActivityTracker reports exactly 2 or 3 activities; for any other count, such as 1
     * or 4, PrivacyWhitelist decides using the app context.
     */
    private final boolean shouldBlock() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49950);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (ActivityTracker.Companion.getInstance().getActivityCount() == 2 || ActivityTracker.Companion.getInstance().getActivityCount() == 3) {
            return true;
        }
        return PrivacyWhitelist.INSTANCE.isWhitelisted(AppInfo2.instance.getContext());
    }

    public final synchronized Pair<Boolean, String> getPrivacyString(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 49949);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        boolean containsKey = stringCache.containsKey(key);
        String value = containsKey ? stringCache.get(key) : AppInfo2.instance.getContext().getSharedPreferences("privacy_repository", 0).getString(key, "");
        // Missing keys are cached as the empty string, so a blocked first call returns (false,
        // null) but a second call finds the key cached and returns (true, "").
        if (!containsKey) {
            ((Map) stringCache).put(key, value);
        }
        boolean shouldBlock = shouldBlock();
        // A miss is reported only for an empty value freshly read from storage while shouldBlock() holds.
        if ((value == null || value.length() == 0) && shouldBlock && !containsKey) {
            return new Pair<>(Boolean.valueOf(false), null);
        }
        return new Pair<>(Boolean.valueOf(true), value);
    }

    public final synchronized String putPrivacyString(String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 49948);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        AppInfo2.instance.getContext().getSharedPreferences("privacy_repository", 0).edit().putString(key, value).apply();
        ((Map) stringCache).put(key, value);
        return value;
    }

    /**
     * index names a member of the stored object, so index 3 reads member "3"; an absent member
     * yields null through optString.
     */
    public final synchronized Pair<Boolean, String> getJsonValue(String key, int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(index)}, this, patchRedirect, false, 49947);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        String value = null;
        boolean containsKey = jsonCache.containsKey(key);
        if (containsKey) {
            JSONObject cached = jsonCache.get(key);
            if (cached != null) {
                value = cached.optString(String.valueOf(index), null);
            }
        } else {
            try {
                String stored = AppInfo2.instance.getContext().getSharedPreferences("privacy_repository", 0).getString(key, "{}");
                if (stored == null) {
                    stored = "{}";
                }
                // If parsing throws, an empty object is cached instead, so later calls take the
                // cache path, never reread storage and get null for every index.
                JSONObject parsed = new JSONObject(stored);
                ((Map) jsonCache).put(key, parsed);
                value = parsed.optString(String.valueOf(index), null);
            } catch (JSONException e) {
                ((Map) jsonCache).put(key, new JSONObject());
            }
        }
        boolean shouldBlock = shouldBlock();
        // A miss is reported only for an empty value freshly read from storage while shouldBlock() holds.
        if ((value == null || value.length() == 0) && shouldBlock && !containsKey) {
            return new Pair<>(Boolean.valueOf(false), null);
        }
        return new Pair<>(Boolean.valueOf(true), value);
    }

    /**
     * Updates the cached object in place and saves the whole object, serialized, under key; the
     * value is returned even when nothing was stored.
     */
    public final synchronized String putJsonValue(String key, int index, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(index), value}, this, patchRedirect, false, 49946);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject cached = jsonCache.get(key);
        if (cached != null) {
            try {
                cached.putOpt(String.valueOf(index), value);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            AppInfo2.instance.getContext().getSharedPreferences("privacy_repository", 0).edit().putString(key, cached.toString()).apply();
        }
        return value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
