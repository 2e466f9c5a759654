/*
 * Shared consumer that drops each prefetched value; HomeFeedModel's prefetch already stores its
 * response in cachedResult, so the emitted item needs no handling here.
 */
package com.ss.android.ugc.core.feed;

import com.ss.android.ugc.core.feedapi.data.FeedListResponse;

import kotlin.Metadata;

@Metadata
public final class IgnoreSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoreSuccessConsumer INSTANCE = new IgnoreSuccessConsumer<>();

    @Override
    public void accept(Object o1) {
    }

    public final void onPrefetchSuccess(FeedListResponse feedListResponse) {
    }
}
