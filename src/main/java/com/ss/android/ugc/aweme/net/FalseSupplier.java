/*
 * Zero-argument function that returns false on every call. RequestConfigurer installs it as the
 * enabled provider of Flags.
 */
package com.ss.android.ugc.aweme.net;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public Object invoke() {
        return getValue();
    }

    public FalseSupplier() {
        super(0);
    }

    public final boolean getValue() {
        return false;
    }
}
