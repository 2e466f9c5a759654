/*
 * Serializes and parses JSON through one lazily created Gson held in a static field and shared by
 * every method. Each method first lets PatchProxy answer the call and runs its own body only when
 * the proxy reports no result.
 */
package com.ss.android.ugc.aweme.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GsonUtils {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Set by the first getGson call that finds it null; a Gson assigned here beforehand is
     * returned by getGson instead.
     */
    public static Gson gson;

    public static Gson getGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 40422);
        if (result.isSupported) {
            return (Gson) result.result;
        }
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static String toJson(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, null, changeRedirect, true, 40423);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getGson().toJson(obj);
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, cls}, null, changeRedirect, true, 40421);
        if (result.isSupported) {
            return (T) result.result;
        }
        return getGson().fromJson(str, cls);
    }

    /**
     * Parses a JSON array into the given array type and copies it into a new ArrayList; when Gson
     * yields null, the body returns an empty list instead of null.
     */
    public static <T> List<T> fromJsonToList(String str, Class<T[]> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, cls}, null, changeRedirect, true, 40420);
        if (result.isSupported) {
            return (List) result.result;
        }
        T[] array = getGson().fromJson(str, cls);
        if (array == null) {
            return new ArrayList();
        }
        // Arrays.asList is a fixed-size view; copying it into an ArrayList gives callers a list
        // that can grow.
        return new ArrayList(Arrays.asList(array));
    }
}
