/*
 * Supplies the fixed 350 ms duration for the sheet's show and hide animations; the layout computes
 * it once through its lazy durationProvider.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BottomSheetNestedLayout$DefaultDurationProvider extends Lambda implements Function0 {
    public static final BottomSheetNestedLayout$DefaultDurationProvider INSTANCE = new BottomSheetNestedLayout$DefaultDurationProvider();

    @Override
    public Object invoke() {
        // Boxes the primitive duration into a Long, which Companion.getDefaultDuration later reads
        // through Number.longValue.
        return getDefaultDuration();
    }

    public BottomSheetNestedLayout$DefaultDurationProvider() {
        super(0);
    }

    public final long getDefaultDuration() {
        return 350L;
    }
}
