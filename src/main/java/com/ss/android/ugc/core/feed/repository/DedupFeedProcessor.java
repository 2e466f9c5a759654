/*
 * Drops feed items already delivered since the last initial load or refresh, refreshes each kept
 * item from the cache service and tags it with the response's log pb for its category, then hands
 * the result down the interceptor chain. intercept clears the shared seenIds set on INIT and
 * REFRESH. It then picks the item list and log pb according to the response type and passes both
 * to FeedItemsKt.filterAndAttachLogPb with uniqueFilter, which reads and fills seenIds. Ids
 * accepted on one page are therefore rejected on later LOAD_MORE pages until the next refresh.
 */
package com.ss.android.ugc.core.feed.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.core.feedapi.data.FeedListResponse;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DedupFeedProcessor<R> implements Interceptor<SicilyStruct, R> {
    public static ChangeQuickRedirect quickRedirect;
    public final String category;
    /**
     * Turns a response of any other type into its log pb; when this is null, items from such
     * responses get no log pb attached.
     */
    public final Function1<R, LogPbStruct> logPbExtractor;
    /**
     * Ids accepted since the last INIT or REFRESH; intercept clears it and uniqueFilter fills it,
     * so both must run on the same instance.
     */
    public final Set<String> seenIds;
    public final Function1<SicilyStruct, Boolean> uniqueFilter;

    @Override
    public List<SicilyStruct> intercept(Interceptor.Chain<SicilyStruct, R> chain) {
        List<SicilyStruct> proceed;
        // When the patch proxy supports this call, its result replaces the whole method body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, quickRedirect, false, 42266);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        LoadType loadType = chain.getLoadType();
        // Clearing before filtering lets a refresh show items again: with ids a and b on the first
        // page, a is kept again after REFRESH but dropped on a LOAD_MORE page.
        if (LoadType.INIT == loadType || LoadType.REFRESH == loadType) {
            this.seenIds.clear();
        }
        R response = chain.getResponse();
        if (response == null) {
            // A null response passes null on, with only the clear above applied.
            return chain.proceed(null);
        }
        // For the two known response types the items come from the response itself rather than
        // from chain.getItems().
        if (response instanceof FeedListResponse) {
            FeedListResponse feedListResponse = (FeedListResponse) response;
            proceed = FeedItemsKt.filterAndAttachLogPb(feedListResponse.getAwemeList(), feedListResponse.getLogPb(), this.category, this.uniqueFilter);
        } else if (response instanceof SicilyBffBasicClient.FollowFeedResponse) {
            SicilyBffBasicClient.FollowFeedResponse followFeedResponse = (SicilyBffBasicClient.FollowFeedResponse) response;
            proceed = FeedItemsKt.filterAndAttachLogPb(followFeedResponse.awemeList, followFeedResponse.logPb, this.category, this.uniqueFilter);
        } else {
            Function1<R, LogPbStruct> function1 = this.logPbExtractor;
            proceed = FeedItemsKt.filterAndAttachLogPb(chain.getItems(), function1 == null ? null : function1.invoke(response), this.category, this.uniqueFilter);
        }
        return chain.proceed(proceed);
    }

    public DedupFeedProcessor(String category, Function1<? super R, LogPbStruct> logPbExtractor) {
        this.category = category;
        this.logPbExtractor = (Function1<R, LogPbStruct>) logPbExtractor;
        this.seenIds = new LinkedHashSet<>();

        // Accepts an item only the first time its id is seen since the last refresh
        @Metadata
        final class UniqueFilter extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object item) {
                return invoke((SicilyStruct) item);
            }

            public final boolean invoke(SicilyStruct feedItem) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedItem}, this, changeQuickRedirect, false, 42265);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                String awemeId = FeedStructKt.getAwemeId(feedItem);
                // Items without an id are always dropped.
                if (awemeId == null) {
                    return false;
                }
                if (!DedupFeedProcessor.this.seenIds.contains(awemeId)) {
                    // An empty id is accepted but not recorded, so every item with an empty id
                    // passes.
                    if (FeedItemsKt.isNonEmpty(awemeId)) {
                        DedupFeedProcessor.this.seenIds.add(awemeId);
                    }
                    return true;
                }
                return false;
            }

            public UniqueFilter() {
                super(1);
            }
        }
        this.uniqueFilter = new UniqueFilter();
    }
}
