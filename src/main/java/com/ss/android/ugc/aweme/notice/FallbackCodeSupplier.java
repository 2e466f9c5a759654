/*
 * Singleton no-argument function that always yields 435, given to LazyKt.lazy by NoticeCodes for
 * its fallback code, with no PatchProxy check.
 */
package com.ss.android.ugc.aweme.notice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class FallbackCodeSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static final FallbackCodeSupplier INSTANCE = new FallbackCodeSupplier();

    public FallbackCodeSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(getCode());
    }

    public final int getCode() {
        return 435;
    }
}
