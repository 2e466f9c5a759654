/*
 * Pages a user's liked-items feed for a generic feed fetcher: createParam turns the load type and
 * the previous response into request parameters, fetch makes a blocking network call with them,
 * and toItems pulls the item list out of the response. The only cursor carried from page to page
 * is the previous response's maxCursor, which createRequestParam reads. A null parameter object
 * means requestFeed makes no request and returns null. Each method that calls PatchProxy first
 * lets it take over the call, and returns its result when isSupported is true.
 */
package com.ss.android.ugc.core.profile.favorite;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.core.profile.tab.ProfileFeedParams;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FavoriteFeedRepository extends FeedFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owner whose favorites are requested, passed unchanged to every network call;
     * FavoriteFragment passes the empty string when it has no user id.
     */
    public final String userId;

    public FavoriteFeedRepository(String str) {
        this.userId = str;
    }

    @Override
    public List toItems(Object obj) {
        return extractItems((SicilyBffBasicClient.FavoriteResponse) obj);
    }

    /**
     * Returns the response's awemeList field itself, or null for a null response.
     */
    public List<SicilyStruct> extractItems(SicilyBffBasicClient.FavoriteResponse favoriteResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{favoriteResponse}, this, changeQuickRedirect, false, 42991);
        if (result.isSupported) {
            return (List) result.result;
        } else if (favoriteResponse != null) {
            return favoriteResponse.awemeList;
        } else {
            return null;
        }
    }

    @Override
    public Object createParam(LoadType loadType, Object obj) {
        return createRequestParam(loadType, (SicilyBffBasicClient.FavoriteResponse) obj);
    }

    @Override
    public Object fetch(LoadType loadType, Object obj) {
        return requestFeed(loadType, (ProfileFeedParams) obj);
    }

    /**
     * Decides whether the next page is fetched and from where; a null result makes requestFeed
     * return null without touching the network.
     */
    public ProfileFeedParams createRequestParam(LoadType loadType, SicilyBffBasicClient.FavoriteResponse favoriteResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, favoriteResponse}, this, changeQuickRedirect, false, 42989);
        if (result.isSupported) {
            return (ProfileFeedParams) result.result;
        }
        // INIT and REFRESH both restart from cursor 0 and ignore any previous response.
        switch (loadType) {
            case INIT:
            case REFRESH:
                ProfileFeedParams profileFeedParams = new ProfileFeedParams();
                profileFeedParams.setMaxCursor(0L);
                return profileFeedParams;
            // LOAD_BEFORE never produces parameters, so no earlier page is ever fetched.
            case LOAD_BEFORE:
                return null;
            case LOAD_MORE:
                // LOAD_MORE needs the previous page, and stops when there is none or when its
                // hasMore is anything but TrueMore. Example: a page with maxCursor 1700 and
                // TrueMore yields params whose max cursor is 1700.
                if (favoriteResponse == null) {
                    return null;
                }
                if (favoriteResponse.hasMore != MoreFlag.TrueMore) {
                    return null;
                }
                ProfileFeedParams profileFeedParams2 = new ProfileFeedParams();
                profileFeedParams2.setMaxCursor(favoriteResponse.maxCursor);
                return profileFeedParams2;
            // Any other load type is logged and treated as "no request".
            default:
                LogUtils.logMessage("ProfileFavoriteFeedRepository", "requestParam error, requestType is invalid");
                return null;
        }
    }

    /**
     * Runs the call synchronously through execute() and returns the response body; with null
     * params it returns null and leaves cursor unchanged.
     */
    public SicilyBffBasicClient.FavoriteResponse requestFeed(LoadType loadType, ProfileFeedParams profileFeedParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, profileFeedParams}, this, changeQuickRedirect, false, 42990);
        if (result.isSupported) {
            return (SicilyBffBasicClient.FavoriteResponse) result.result;
        }
        SicilyBffBasicClient.FavoriteResponse response = null;
        if (profileFeedParams != null) {
            LogUtils.logMessage("ProfileFavoriteFeedRepository", "onRequest " + profileFeedParams.get("max_cursor"));
            // A new service client is built from the network implementation for every request.
            SicilyBffBasicClient client = (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false),
                    SicilyBffBasicClient.class, null, 2, null);
            // Cursors are read back from the params map, and any value that is not a Long,
            // including a missing key, is sent as 0. createRequestParam only calls setMaxCursor,
            // so min_cursor normally arrives here as 0.
            Object maxCursorValue = profileFeedParams.get("max_cursor");
            Long maxCursor = maxCursorValue instanceof Long ? (Long) maxCursorValue : null;
            Object minCursorValue = profileFeedParams.get("min_cursor");
            Long minCursor = minCursorValue instanceof Long ? (Long) minCursorValue : null;
            // 2032 marks the trailing optional arguments as left at their defaults.
            response = (SicilyBffBasicClient.FavoriteResponse) SicilyBffBasicClient.DefaultImpls.invokeSicilyV1SicilyFavorite$default(client, this.userId,
                    maxCursor != null ? maxCursor.longValue() : 0L, minCursor != null ? minCursor.longValue() : 0L,
                    getMaxCount(), 0, null).execute().b;
            // Stores the response's hotsoonText in the fetcher's inherited cursor field.
            this.cursor = response.hotsoonText;
        }
        return response;
    }
}
