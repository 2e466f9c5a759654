/*
 * Exposes the count from QuotaProvider, read once through a lazy cache; hasQuota is true only for
 * a positive count, so zero and negative values both mean none.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class QuotaGate {
    public static final QuotaGate instance = new QuotaGate();
    public static final Lazy countLazy = LazyKt.lazy(QuotaProvider.INSTANCE);

    private final int loadCount() {
        return ((Number) countLazy.getValue()).intValue();
    }

    public final int getCount() {
        return loadCount();
    }

    public final boolean hasQuota() {
        return loadCount() > 0;
    }
}
