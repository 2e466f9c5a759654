/*
 * Zero-argument function singleton whose invoke boxes isEnabled, which always returns false;
 * FlagProviderHolder uses it as its default supplier.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

@kotlin.Metadata
public final class DefaultFlagProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultFlagProvider INSTANCE = new DefaultFlagProvider();

    public DefaultFlagProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(isEnabled());
    }

    public final boolean isEnabled() {
        return false;
    }
}
