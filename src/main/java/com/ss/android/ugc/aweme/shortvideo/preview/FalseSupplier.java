/*
 * Supplies a boxed false as a shared zero-argument function; PreviewSettings uses it as the
 * default pauseCondition, so pausing is never requested until a caller sets another.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public Object invoke() {
        return Boolean.valueOf(isPlaying());
    }

    public FalseSupplier() {
        super(0);
    }

    public final boolean isPlaying() {
        return false;
    }
}
