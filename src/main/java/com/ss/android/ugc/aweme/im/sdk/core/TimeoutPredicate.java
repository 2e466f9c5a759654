/*
 * Time trigger for subscribeBatch. The first request after a reset stamps firstEmitRef with the
 * current time, and any request arriving more than timeoutMs after that stamp closes the buffer.
 * ResetCountersConsumer clears the stamp after each buffer.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class TimeoutPredicate<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Ref.LongRef firstEmitRef;
    public final int timeoutMs;

    @Override
    public boolean test(Object request) {
        return isTimedOut((IMUserCache.FetchRequest) request);
    }

    public final boolean isTimedOut(IMUserCache.FetchRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 16665);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The value 0 means no request has arrived since the last reset.
        if (firstEmitRef.element == 0L) {
            firstEmitRef.element = System.currentTimeMillis();
        }
        // Example with timeoutMs 200: a first request at t=1000 sets the stamp, a request at
        // t=1150 gives false, and one at t=1201 gives true. The check runs only when a request
        // arrives, so on a quiet subject the debounce is what flushes.
        return System.currentTimeMillis() - firstEmitRef.element > timeoutMs;
    }

    public TimeoutPredicate(Ref.LongRef firstEmitRef, int timeoutMs) {
        this.firstEmitRef = firstEmitRef;
        this.timeoutMs = timeoutMs;
    }
}
