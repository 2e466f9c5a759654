/*
 * Supplies 0 to Builder's zeroOffsetLazy, so the default offset in create adds nothing beyond the
 * navigation bar height and the static -8.5dp offset.
 */
package com.ss.android.ugc.aweme.im.sdk.widget.bottomtoast;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ZeroOffsetFunction extends Lambda implements Function0 {
    public static final ZeroOffsetFunction INSTANCE = new ZeroOffsetFunction();

    @Override
    public Object invoke() {
        return getZeroOffset();
    }

    public ZeroOffsetFunction() {
        super(0);
    }

    public final int getZeroOffset() {
        return 0;
    }
}
