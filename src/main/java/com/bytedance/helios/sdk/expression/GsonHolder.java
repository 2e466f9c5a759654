/*
 * Holds one shared Gson instance, which the "in" and "out" operators use to parse lists.
 */
package com.bytedance.helios.sdk.expression;

import com.google.gson.Gson;

import kotlin.Metadata;

@Metadata
public final class GsonHolder {
    public static final Gson gson = new Gson();

    public static final Gson getGson() {
        return gson;
    }
}
