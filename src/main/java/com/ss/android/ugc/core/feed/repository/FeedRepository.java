/*
 * Loads feed pages for one channel through the FeedFetcher contract. createParam turns a load type
 * and the previous response into FeedParams via buildRequest. fetch passes those params to
 * fetchFeed, which asks the FeedDataSource that HomepageFeedProvider supplies lazily, and toItems
 * pulls the aweme list out of the response. A load state counter is reset to 0 on INIT and REFRESH
 * in buildRequest and raised by one on each fetchFeed with non-null params, so buildRequest must
 * run before fetchFeed for a refresh to restart the count.
 */
package com.ss.android.ugc.core.feed.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.core.feed.FeedConfig;
import com.ss.android.ugc.core.feed.FeedDataSource;
import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.core.feedapi.data.FeedLayout;
import com.ss.android.ugc.core.feedapi.data.FeedListResponse;
import com.ss.android.ugc.core.feedapi.data.FeedLoadType;
import com.ss.android.ugc.core.feedapi.data.FeedParams;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public class FeedRepository extends FeedFetcher {
    public static ChangeQuickRedirect quickRedirect;
    public final String channelId;
    /**
     * Resolved on the first getFeedHandler call, not at construction.
     */
    public final Lazy<FeedDataSource> feedHandler;
    public final String source;
    /**
     * Only the value 0 counts as the default source type; null does not.
     */
    public final Integer sourceType;

    @Override
    public int getMaxCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42264);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return FeedConfig.INSTANCE.getPageSize();
    }

    @Override
    public int getPageSize2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42262);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return FeedConfig.INSTANCE.getPageThreshold();
    }

    public final boolean isDefaultSourceType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42261);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Integer sourceType = this.sourceType;
        // Null and any nonzero value give false, and then buildRequest sets source on the params;
        // for example, sourceType null with source null still calls setSource(null).
        if (sourceType != null && sourceType.intValue() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public List toItems(Object response) {
        return extractStructs((FeedListResponse) response);
    }

    public List<SicilyStruct> extractStructs(FeedListResponse feedListResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedListResponse}, this, quickRedirect, false, 42263);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A null response gives null items rather than an empty list.
        if (feedListResponse != null) {
            return feedListResponse.getAwemeList();
        }
        return null;
    }

    @Override
    public Object createParam(LoadType loadType, Object response) {
        return buildRequest(loadType, (FeedListResponse) response);
    }

    @Override
    public Object fetch(LoadType loadType, Object params) {
        return fetchFeed(loadType, (FeedParams) params);
    }

    @Override
    public Object fetchItem(LoadType loadType, Object params) {
        return defaultStruct(loadType, (FeedParams) params);
    }

    public FeedListResponse fetchFeed(LoadType loadType, FeedParams feedParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, feedParams}, this, quickRedirect, false, 42259);
        if (proxy.isSupported) {
            return (FeedListResponse) proxy.result;
        }
        FeedListResponse fetchFeed = null;
        // Null params, which buildRequest returns when no page should be loaded, give null with no
        // request made and the load state left unchanged.
        if (feedParams != null) {
            FeedDataSource feedHandler = getFeedHandler();
            if (feedHandler != null) {
                fetchFeed = feedHandler.fetchFeed(feedParams);
            }
            // Counted even when no data source is available or the fetch returns null; after a
            // refresh the state goes from 0 to 1 for the first page, then to 2 for the next
            // LOAD_MORE.
            setLoadState(loadState + 1);
        }
        return fetchFeed;
    }

    public SicilyStruct defaultStruct(LoadType loadType, FeedParams feedParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, feedParams}, this, quickRedirect, false, 42258);
        if (proxy.isSupported) {
            return (SicilyStruct) proxy.result;
        }
        // Ignores both arguments and always returns a fresh placeholder of unknown content type
        // with null contents.
        return new SicilyStruct(SicilyContentType.SicilyUnknow, null, null);
    }

    public FeedParams buildRequest(LoadType loadType, FeedListResponse feedListResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, feedListResponse}, this, quickRedirect, false, 42257);
        if (proxy.isSupported) {
            return (FeedParams) proxy.result;
        }
        // Runs before the switch so the counter restarts for both INIT and REFRESH before their
        // params are built.
        if (loadType == LoadType.INIT || loadType == LoadType.REFRESH) {
            setLoadState(0);
        }
        FeedParams feedParams = null;
        // loadType must not be null, since switching on null throws NullPointerException.
        switch (loadType) {
            case INIT:
            case REFRESH:
                feedParams = new FeedParams(this.channelId);
                // INIT also sends a REFRESH pull type, so both cases issue the same request.
                feedParams.pullType(FeedLoadType.REFRESH);
                feedParams.setCount(getMaxCount());
                feedParams.setFeedStyle(FeedLayout.TWO_ROW);
                feedParams.setExternal(1);
                if (!isDefaultSourceType()) {
                    feedParams.setSource(this.source);
                }
                return feedParams;
            case LOAD_BEFORE:
                // LOAD_BEFORE builds nothing and returns null params.
                break;
            case LOAD_MORE:
                // Paging stops with null params when there is no previous response or it reports
                // no more items.
                if (feedListResponse != null && feedListResponse.hasMore()) {
                    feedParams = new FeedParams(this.channelId);
                    feedParams.pullType(FeedLoadType.LOAD_MORE);
                    feedParams.setCount(getMaxCount());
                    feedParams.setFeedStyle(FeedLayout.TWO_ROW);
                    feedParams.setExternal(1);
                    if (!isDefaultSourceType()) {
                        feedParams.setSource(this.source);
                    }
                    return feedParams;
                }
                break;
            default:
                // Any other load type is logged and gives null.
                LogUtils.logMessage("FeedRepository", "requestParam error, requestType is invalid");
                return null;
        }
        return feedParams;
    }

    public final FeedDataSource getFeedHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42260);
        if (proxy.isSupported) {
            return (FeedDataSource) proxy.result;
        }
        return this.feedHandler.getValue();
    }

    public FeedRepository(String channelId, String source, Integer sourceType) {
        // A tab without a url (the default tabs) asks the default feed path: FeedApi takes "" for it.
        this.channelId = channelId != null ? channelId : "";
        this.source = source;
        this.sourceType = sourceType;
        // Kotlin's lazy runs HomepageFeedProvider once, on first access, and caches its result
        // with synchronized initialization.
        this.feedHandler = LazyKt.lazy(HomepageFeedProvider.INSTANCE);
    }
}
