package com.bytedance.im.core.internal.utils;

import com.google.gson.Gson;

/**
 * The Gson the SDK writes and reads its JSON bodies with.
 */
public final class JsonUtils {
    public static final Gson GSON = new Gson();

    private JsonUtils() {
    }
}
