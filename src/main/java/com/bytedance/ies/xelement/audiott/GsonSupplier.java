/*
 * Supplies a new Gson on every invoke; AudioEnginePlayer wraps it in a Kotlin lazy, so only one
 * instance is built, on the first JSON parse.
 */
package com.bytedance.ies.xelement.audiott;

import com.google.gson.Gson;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GsonSupplier extends Lambda implements Function0 {
    public static final GsonSupplier INSTANCE = new GsonSupplier();

    public final Gson create() {
        return new Gson();
    }

    @Override
    public Object invoke() {
        return this.create();
    }

    public GsonSupplier() {
        super(0);
    }
}
