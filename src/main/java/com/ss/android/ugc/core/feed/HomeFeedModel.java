/*
 * Home feed data source that can prefetch one page in the background and hand it to the next
 * matching fetch. submitFeed runs fetchFeedList on an io-scheduler thread with caching on, storing
 * the (params, response) pair in cachedResult; fetchFeed returns and clears that pair when its
 * params are equal, and otherwise fetches directly through FeedApi. Both paths synchronize on the
 * model, so a fetchFeed arriving while a prefetch is in flight waits for it and can then take its
 * result.
 */
package com.ss.android.ugc.core.feed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feed.repository.FeedApi;
import com.ss.android.ugc.core.feedapi.data.FeedListResponse;
import com.ss.android.ugc.core.feedapi.data.FeedParams;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class HomeFeedModel implements FeedDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Holds at most one prefetched page; overwritten by each prefetch and cleared when fetchFeed
     * consumes it.
     */
    public Pair<? extends FeedParams, FeedListResponse> cachedResult;

    @Override
    public void submitFeed(final FeedParams feedParams) {
        if (PatchProxy.proxy(new Object[]{feedParams}, this, changeQuickRedirect, false, 42041).isSupported) {
            return;
        }
        // Fire-and-forget: the emitted response is dropped by IgnoreSuccessConsumer and any error
        // by IgnoreErrorConsumer, so the prefetch matters only through cachedResult, and a fetch
        // that throws stores nothing.
        Observable.create(new io.reactivex.ObservableOnSubscribe<FeedListResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<FeedListResponse> observableEmitter) {
                if (PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 42038).isSupported) {
                    return;
                }
                observableEmitter.onNext(HomeFeedModel.access$fetchFeedList(HomeFeedModel.this, feedParams, true));
                observableEmitter.onComplete();
            }
        }).subscribeOn(((io.reactivex.schedulers.Schedulers) null).io()).subscribe(IgnoreSuccessConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
    }

    @Override
    public synchronized FeedListResponse fetchFeed(FeedParams feedParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{feedParams}, this, changeQuickRedirect, false, 42040);
        if (result.isSupported) {
            return (FeedListResponse) result.result;
        }
        // A cached response is handed out only once, for the same params it was prefetched with.
        Pair<? extends FeedParams, FeedListResponse> pair = this.cachedResult;
        // Matching uses FeedParams.equals: after submitFeed(p) completes, fetchFeed(q) with q
        // equal to p returns the stored response and nulls the cache, so a second fetchFeed(q)
        // calls FeedApi again.
        if (Intrinsics.areEqual(pair != null ? pair.getFirst() : null, feedParams)) {
            FeedListResponse second = this.cachedResult.getSecond();
            this.cachedResult = null;
            return second;
        }
        // Non-matching params leave the cached pair untouched and fetch without caching.
        return fetchFeedList(feedParams, false);
    }

    /**
     * Shares the model's monitor with fetchFeed; z selects whether the response also replaces
     * cachedResult, true only on the prefetch path.
     */
    private final synchronized FeedListResponse fetchFeedList(FeedParams feedParams, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{feedParams, new Byte(z ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 42039);
        if (result.isSupported) {
            return (FeedListResponse) result.result;
        }
        FeedListResponse feedListResponse = FeedApi.INSTANCE.fetchFeedList(feedParams);
        if (z) {
            this.cachedResult = new Pair<>(feedParams, feedListResponse);
        }
        return feedListResponse;
    }

    /**
     * Static bridge through which the prefetch task calls the private fetchFeedList, always with z
     * set to true.
     */
    public static final FeedListResponse access$fetchFeedList(HomeFeedModel model, FeedParams feedParams, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, feedParams, new Byte(z ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 42042);
        if (result.isSupported) {
            return (FeedListResponse) result.result;
        }
        return model.fetchFeedList(feedParams, z);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
