/*
 * Zero-argument function that returns the constant CN on every call. NetworkInitializer.run
 * installs it as the config builder's token provider.
 */
package com.ss.android.ugc.aweme.net;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RegionCodeSupplier extends Lambda implements Function0 {
    public static final RegionCodeSupplier INSTANCE = new RegionCodeSupplier();

    @Override
    public Object invoke() {
        return getValue();
    }

    public RegionCodeSupplier() {
        super(0);
    }

    public final String getValue() {
        return "CN";
    }
}
