/*
 * Gives callers one static surface over two singletons: init, token reads and writes, clipboard
 * copy and callback registration go to the DataUnionManager in package b, while flush goes to
 * UnionConfigManager. Nothing here orders the calls, so init must come first by the caller's own
 * arrangement.
 */
package com.bytedance.ug.sdk.luckydog.dataunion;

import android.content.Context;

import com.bytedance.ug.sdk.luckydog.dataunion.a.UnionValueCallback;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionConfig;
import com.bytedance.ug.sdk.luckydog.dataunion.b.DataUnionManager;
import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;

/**
 * Static entry points. Each one only forwards to DataUnionManager or UnionConfigManager and adds no
 * checks of its own.
 */
public class DataUnion {
    public static void flush() {
        UnionConfigManager.getInstance().setHasFocus2();
    }

    public static void setTokenToClipboard(String key) {
        DataUnionManager.getInstance().copyTokenToClipboard(key);
    }

    public static String getToken(String key) {
        return DataUnionManager.getInstance().getLocalValue(key);
    }

    public static void init(Context context, UnionConfig unionConfig) {
        DataUnionManager.getInstance().init(context, unionConfig);
    }

    /**
     * The key and callback are handed to getUnionValue3; whatever registration follows is decided
     * there.
     */
    public static void registerListener(String tokenKey, UnionValueCallback callback) {
        DataUnionManager.getInstance().getUnionValue3(tokenKey, callback);
    }

    public static void setUnionValue(String key, String value) {
        DataUnionManager.getInstance().setUnionValue3(key, value);
    }
}
