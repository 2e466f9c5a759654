/*
 * Shared Function0 that does nothing and returns Unit. SummonCacheManager passes it as the failure
 * handler, so failed cache writes are ignored.
 */
package com.ss.android.ugc.sicily.mention.summon.api;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpCallback() {
        super(0);
    }

    public final void noop() {
    }
}
