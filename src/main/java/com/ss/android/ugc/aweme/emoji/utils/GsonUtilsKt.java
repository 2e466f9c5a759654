/*
 * Wraps one shared Gson instance: fromJson parses a single object, fromJsonList parses a JSON
 * array into a mutable list, and toJson serializes any object. Each method first checks
 * PatchProxy.proxy and returns its result when supported.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class GsonUtilsKt {
    /**
     * Gson instances are thread-safe, so one instance serves every caller.
     */
    public static final Gson gson = new Gson();

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final GsonUtilsKt INSTANCE = new GsonUtilsKt();

    public static final <T> T fromJson(String str, Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, cls}, null, changeQuickRedirect, true, 6512);
        if (result.isSupported) {
            return (T) result.result;
        }
        return gson.fromJson(str, cls);
    }

    public static final <T> List<T> fromJsonList(String str, Class<T[]> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, cls}, null, changeQuickRedirect, true, 6513);
        if (result.isSupported) {
            return (List) result.result;
        }
        T[] array = gson.fromJson(str, cls);
        // Gson returns null for null or empty input; that case becomes a new empty list, so this
        // path never returns null.
        if (array == null) {
            return new ArrayList();
        }
        return kotlin.collections.ArraysKt.toMutableList(array);
    }

    public static final String toJson(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 6514);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Default Gson output is compact on one line with newlines in strings escaped, which
        // FileHelperKt's one-item-per-line files rely on.
        return gson.toJson(obj);
    }
}
