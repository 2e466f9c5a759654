package com.bytedance.bdlocation;

import android.os.Looper;

import com.bytedance.bdlocation.log.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class Util {
    private Util() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * The Gson tree of src as the given type, or null when Gson fails on it.
     */
    public static JsonElement toJsonTreeSafely(Object src, Type type) {
        try {
            return new Gson().toJsonTree(src, type);
        } catch (Exception e) {
            Logger.e("toJsonTree", e);
            return null;
        }
    }
}
