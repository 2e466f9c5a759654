package com.bytedance.ug.sdk.luckydog.dataunion;

import android.content.Context;

import com.bytedance.ug.sdk.luckydog.dataunion.a.UnionValueCallback;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionConfig;
import com.bytedance.ug.sdk.luckydog.dataunion.manager.DataUnionCore;
import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;

/**
 * Static entry points. Each one only forwards to DataUnionCore or UnionConfigManager and adds no
 * checks of its own.
 */
public class DataUnion {
    public static void flush() {
        UnionConfigManager.getInstance().setHasFocus2();
    }

    public static void setTokenToClipboard(String key) {
        DataUnionCore.getInstance().copyTokenToClipboard(key);
    }

    public static String getToken(String key) {
        return DataUnionCore.getInstance().getLocalValue(key);
    }

    public static void init(Context context, UnionConfig unionConfig) {
        DataUnionCore.getInstance().init8(context, unionConfig);
    }

    public static void registerListener(String tokenKey, UnionValueCallback callback) {
        DataUnionCore.getInstance().getUnionValue3(tokenKey, callback);
    }

    public static void setUnionValue(String key, String value) {
        DataUnionCore.getInstance().setUnionValue3(key, value);
    }
}
