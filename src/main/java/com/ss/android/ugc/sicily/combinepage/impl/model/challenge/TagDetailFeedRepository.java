/*
 * Loads pages of videos for one challenge through the SicilyBffBasicClient network service. For
 * each load the feed framework asks createParam for the query, passing the previous response for
 * paging. It then calls fetch with that query and maps each response to its awemeList through
 * toItems. fetch also sends an enter_tag_detail event with the challenge id and impr_id, but only
 * on the INIT load.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model.challenge;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.core.feedapi.FeedFetcher;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

import kotlin.Metadata;

/**
 * Fetcher for challenge video pages. One query object is built in the constructor and rewritten by
 * every createParam call, so all loads share and mutate the same instance.
 */
@Metadata
public final class TagDetailFeedRepository extends FeedFetcher<SicilyStruct, SicilyBffBasicClient.ChallengeAwemeResponse, ChallengeQueryParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String challengeId;
    public final String challengeName;
    public final ChallengeQueryParams query;
    /**
     * Created once in the constructor and used by every fetch to build the client service.
     */
    public final INetwork network;

    /**
     * Called by fetch on INIT only; when the response has no logPb, impr_id is sent as null.
     */
    private final void logImpression(SicilyBffBasicClient.ChallengeAwemeResponse challengeAwemeResponse) {
        if (PatchProxy.proxy(new Object[]{challengeAwemeResponse}, this, changeQuickRedirect, false, 46925).isSupported) {
            return;
        }
        EventLogger.EventBuilder newEvent = EventLogger.helper.newEvent().put("challenge_id", this.challengeId);
        LogPbStruct logPbStruct = challengeAwemeResponse.logPb;
        newEvent.put("impr_id", logPbStruct != null ? logPbStruct.getImprId() : null).send("enter_tag_detail");
    }

    @Override // com.ss.android.ugc.core.feedapi.FeedFetcher
    public List<SicilyStruct> toItems(SicilyBffBasicClient.ChallengeAwemeResponse challengeAwemeResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{challengeAwemeResponse}, this, changeQuickRedirect, false, 46926);
        // A null response yields a null list rather than an empty one.
        return proxy.isSupported ? (List) proxy.result : challengeAwemeResponse == null ? null : challengeAwemeResponse.awemeList;
    }

    /**
     * challengeId must be non-null, since its length decides query_type below.
     */
    public TagDetailFeedRepository(String challengeId, String str) {
        this.challengeId = challengeId;
        this.challengeName = str;
        ChallengeQueryParams challengeQueryParams = new ChallengeQueryParams();
        // Ten items per request; fetch also falls back to 10 when given no query.
        challengeQueryParams.setCount(10);
        challengeQueryParams.put("ch_id", this.challengeId);
        challengeQueryParams.put("ch_name", this.challengeName);
        // Without an id the challenge is looked up by its name
        challengeQueryParams.put("query_type", this.challengeId.length() == 0 ? 1 : 0);
        this.query = challengeQueryParams;
        this.network = NetworkImpl.createINetworkbyMonsterPlugin(false);
    }

    @Override // com.ss.android.ugc.core.feedapi.FeedFetcher
    public ChallengeQueryParams createParam(LoadType loadType, SicilyBffBasicClient.ChallengeAwemeResponse challengeAwemeResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, challengeAwemeResponse}, this, changeQuickRedirect, false, 46927);
        if (proxy.isSupported) {
            return (ChallengeQueryParams) proxy.result;
        }
        switch (loadType) {
            case INIT:
            case REFRESH:
                // INIT and REFRESH both start at cursor 0 with pull_type 1, so a refresh re-reads
                // the first page.
                this.query.put("cursor", (Object) 0L);
                this.query.put("pull_type", (Object) 1);
                return this.query;
            case LOAD_MORE:
                // LOAD_MORE continues from the previous response's cursor with pull_type 2; for
                // example, a last page that returned cursor 40 makes the next request start at 40,
                // and a null previous response restarts at 0.
                this.query.put("cursor", Long.valueOf(challengeAwemeResponse == null ? 0 : challengeAwemeResponse.cursor));
                this.query.put("pull_type", (Object) 2);
                return this.query;
            default:
                // Other load types return no query; given null, fetch falls back to a null id and
                // name, cursor 0 and count 10.
                return null;
        }
    }

    public SicilyBffBasicClient.ChallengeAwemeResponse fetch(LoadType loadType, ChallengeQueryParams challengeQueryParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, challengeQueryParams}, this, changeQuickRedirect, false, 46924);
        if (proxy.isSupported) {
            return (SicilyBffBasicClient.ChallengeAwemeResponse) proxy.result;
        }
        SicilyBffBasicClient challengeAwemeResponse = (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(this.network, SicilyBffBasicClient.class, null, 2, null);
        String challengeId2 = challengeQueryParams != null ? challengeQueryParams.getChallengeId() : null;
        String challengeName2 = challengeQueryParams != null ? challengeQueryParams.getChallengeName() : null;
        // Id, cursor, pull type, count, name and query type are passed in that order to the
        // challenge video request, each read from the shared query object at call time.
        SicilyBffBasicClient.ChallengeAwemeResponse response = (SicilyBffBasicClient.ChallengeAwemeResponse) SicilyBffBasicClient.DefaultImpls.invokeSicilyV1ChallengeAweme$default(challengeAwemeResponse, challengeId2, challengeQueryParams != null ? challengeQueryParams.getCursor() : 0L, challengeQueryParams != null ? Integer.valueOf(challengeQueryParams.getPullType()) : null, challengeQueryParams != null ? challengeQueryParams.getCount() : 10, challengeName2, challengeQueryParams != null ? Integer.valueOf(challengeQueryParams.getQueryType()) : null, 0, null).execute().b;
        // Only the INIT load logs the impression; refresh and load-more do not.
        if (loadType == LoadType.INIT) {
            logImpression(response);
        }
        return response;
    }
}
