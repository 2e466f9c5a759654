/*
 * Supplies Gson instances as a zero-argument Kotlin function. invoke delegates to create, which
 * builds a new default Gson on every call, and the shared INSTANCE is what JsBridgeBuilder hands
 * to lazy initialization.
 */
package com.bytedance.ies.bullet.kit.web.bridge;

import com.google.gson.Gson;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public final Gson create() {
        return new Gson();
    }

    @Override
    public Object invoke() {
        return this.create();
    }

    public GsonProvider() {
        super(0);
    }
}
