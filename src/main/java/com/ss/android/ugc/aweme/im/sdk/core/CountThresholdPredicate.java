/*
 * Count trigger for subscribeBatch: it counts requests on one batching subject and returns true
 * once the count reaches 50, which closes the current buffer. The counter is a Ref.IntRef shared
 * with ResetCountersConsumer, which sets it back to 0 after each emitted buffer.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class CountThresholdPredicate<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Ref.IntRef countRef;

    @Override
    public boolean test(Object request) {
        return isCountReached((IMUserCache.FetchRequest) request);
    }

    public final boolean isCountReached(IMUserCache.FetchRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 16664);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The count rises for every request until the reset, and the predicate stays true above
        // the threshold. For example, the 50th request gives 50 and true, and a 51st before the
        // reset gives true as well.
        countRef.element++;
        return countRef.element >= 50;
    }

    public CountThresholdPredicate(Ref.IntRef countRef) {
        this.countRef = countRef;
    }
}
