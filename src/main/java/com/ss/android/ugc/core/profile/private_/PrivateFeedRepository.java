/*
 * Supplies pages of the private feed with cursor paging. createParam turns the load type and the
 * previous response into request parameters. fetch sends them as max_cursor, min_cursor and a page
 * count to SicilyBffBasicClient, and toItems takes awemeList out of each response. Null parameters
 * mean no request: fetch then returns null without touching the network.
 */
package com.ss.android.ugc.core.profile.private_;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.core.profile.tab.ProfileFeedParams;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.SicilyV1PrivateSicilyResponse;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PrivateFeedRepository extends FeedFetcher<SicilyStruct, SicilyV1PrivateSicilyResponse, ProfileFeedParams> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<SicilyStruct> toItems(SicilyV1PrivateSicilyResponse sicilyV1PrivateSicilyResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyV1PrivateSicilyResponse}, this, changeQuickRedirect, false, 43209);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (sicilyV1PrivateSicilyResponse != null) {
            return sicilyV1PrivateSicilyResponse.awemeList;
        }
        return null;
    }

    @Override
    public ProfileFeedParams createParam(LoadType loadType, SicilyV1PrivateSicilyResponse sicilyV1PrivateSicilyResponse) {
        ProfileFeedParams profileFeedParams;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, sicilyV1PrivateSicilyResponse}, this, changeQuickRedirect, false, 43210);
        if (proxy.isSupported) {
            return (ProfileFeedParams) proxy.result;
        }
        // INIT and REFRESH share one branch and restart from cursor 0. LOAD_BEFORE never produces
        // parameters, so this feed only pages forward.
        switch (loadType) {
            case INIT:
            case REFRESH:
                profileFeedParams = new ProfileFeedParams();
                profileFeedParams.setMaxCursor(0);
                break;
            case LOAD_BEFORE:
                profileFeedParams = null;
                break;
            case LOAD_MORE:
                // Paging continues only when the previous response says TrueMore. For example, a
                // response with maxCursor 1700 and TrueMore yields params with max_cursor 1700,
                // while any other flag or a missing response ends paging with null.
                if (sicilyV1PrivateSicilyResponse == null || sicilyV1PrivateSicilyResponse.hasMore != MoreFlag.TrueMore) {
                    profileFeedParams = null;
                } else {
                    ProfileFeedParams nextPageParams = new ProfileFeedParams();
                    nextPageParams.setMaxCursor(sicilyV1PrivateSicilyResponse.maxCursor);
                    profileFeedParams = nextPageParams;
                    break;
                }
                break;
            default:
                // Unknown load types are logged and yield null, which means no request is made.
                LogUtils.logMessage("ProfilePrivateFeedRepository", "requestParam error, requestType is invalid");
                profileFeedParams = null;
                break;
        }
        return profileFeedParams;
    }

    @Override
    public SicilyV1PrivateSicilyResponse fetch(LoadType loadType, ProfileFeedParams profileFeedParams) {
        SicilyV1PrivateSicilyResponse sicilyV1PrivateSicilyResponse;
        Long maxCursorOrZero;
        Long minCursorOrZero;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, profileFeedParams}, this, changeQuickRedirect, false, 43211);
        if (proxy.isSupported) {
            return (SicilyV1PrivateSicilyResponse) proxy.result;
        }
        if (profileFeedParams != null) {
            LogUtils.logMessage("ProfileFavoriteFeedRepository", "onRequest " + profileFeedParams.get((Object) "max_cursor"));
            SicilyBffBasicClient sicilyBffBasicClient = (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
            Object maxCursorObj = profileFeedParams.get((Object) "max_cursor");
            long minCursor = 0;
            // A value that is missing or not a Long falls back to 0. For example, a stored Long
            // 1700 is sent as 1700, and an absent key is sent as 0.
            if (!(maxCursorObj instanceof Long)) {
                maxCursorObj = null;
            }
            Long rawMaxCursor = (Long) maxCursorObj;
            if (rawMaxCursor != null) {
                maxCursorOrZero = rawMaxCursor;
            } else {
                maxCursorOrZero = 0L;
            }
            long maxCursor = maxCursorOrZero.longValue();
            Object minCursorObj = profileFeedParams.get((Object) "min_cursor");
            if (!(minCursorObj instanceof Long)) {
                minCursorObj = null;
            }
            Long rawMinCursor = (Long) minCursorObj;
            if (rawMinCursor != null) {
                minCursorOrZero = rawMinCursor;
            } else {
                minCursorOrZero = 0L;
            }
            if (minCursorOrZero != null) {
                minCursor = minCursorOrZero.longValue();
            }
            // min_cursor is never set by createParam, so it is always sent as 0. The page
            // size comes from getMaxCount().
            sicilyV1PrivateSicilyResponse = sicilyBffBasicClient.sicilyV1PrivateSicily(maxCursor, minCursor, getMaxCount()).execute().b;
        } else {
            // Null parameters, as returned for LOAD_BEFORE or at the end of paging, skip the
            // network call.
            sicilyV1PrivateSicilyResponse = null;
        }
        return sicilyV1PrivateSicilyResponse;
    }
}
