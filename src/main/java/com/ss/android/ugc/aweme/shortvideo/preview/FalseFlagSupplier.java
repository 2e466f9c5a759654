/*
 * Supplies a boxed false as a shared zero-argument function; PreviewSettings uses it as the
 * default resumeCondition, so that condition never holds until it is replaced.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FalseFlagSupplier extends Lambda implements Function0 {
    public static final FalseFlagSupplier INSTANCE = new FalseFlagSupplier();

    @Override
    public Object invoke() {
        return Boolean.valueOf(isMuted());
    }

    public FalseFlagSupplier() {
        super(0);
    }

    public final boolean isMuted() {
        return false;
    }
}
