/*
 * Runs on each buffer emitted in subscribeBatch, before the empty-buffer filter. It resets the
 * count and first-request time shared with CountThresholdPredicate and TimeoutPredicate, so the
 * next buffer starts counting and timing from zero.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class ResetCountersConsumer<T> implements Consumer {
    public final Ref.IntRef countRef;
    public final Ref.LongRef firstEmitRef;

    @Override
    public void accept(Object requests) {
        resetCounters((List) requests);
    }

    public final void resetCounters(List<IMUserCache.FetchRequest> requests) {
        // The list is not read; the reset happens for every closed buffer, including empty ones.
        countRef.element = 0;
        firstEmitRef.element = 0L;
    }

    public ResetCountersConsumer(Ref.IntRef countRef, Ref.LongRef firstEmitRef) {
        this.countRef = countRef;
        this.firstEmitRef = firstEmitRef;
    }
}
