/*
 * Filter in subscribeBatch's pipeline that passes only buffers holding at least one request.
 * BufferFlushConsumer reads first and last elements, which would throw on an empty list.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NonEmptyListPredicate<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so this single instance serves the pipelines of both subjects.
     */
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate<>();

    @Override
    public boolean test(Object requests) {
        return isNotEmpty((List) requests);
    }

    public final boolean isNotEmpty(List<IMUserCache.FetchRequest> requests) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requests}, this, changeQuickRedirect, false, 16666);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The filter sits after ResetCountersConsumer, so even empty buffers still reset the
        // counters before being dropped here.
        return !requests.isEmpty();
    }
}
