/*
 * Supplies a boxed true as a shared zero-argument function; PreviewSettings uses it as the default
 * cancelCondition, so that condition holds until the field is reassigned.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TrueSupplier extends Lambda implements Function0 {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    @Override
    public Object invoke() {
        return Boolean.valueOf(isLooping());
    }

    public TrueSupplier() {
        super(0);
    }

    public final boolean isLooping() {
        return true;
    }
}
