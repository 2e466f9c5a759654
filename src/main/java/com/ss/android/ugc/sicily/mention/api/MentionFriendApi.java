/*
 * Holds one network service for mention suggestions, built once in the static initializer from the
 * network implementation. searchSugFriendsForComment issues a GET to the suggest-words endpoint.
 * The business id, pd, category and word sources are fixed in the path, and only the query text,
 * penetrate params and count vary per call.
 */
package com.ss.android.ugc.sicily.mention.api;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.friends.bean.SugResponse;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;

@Metadata
public final class MentionFriendApi {
    public static final RealApi realApi;
    public static final MentionFriendApi INSTANCE = new MentionFriendApi();

    @Metadata
    public interface RealApi {
        @GET("/api/suggest_words/?business_id=41019&pd=sicily_at_user&category_name=sicily_at_user&word_sources=sicily_at_user")
        Observable<SugResponse> searchSugFriendsForComment(@Query("query") String query, @Query("penetrate_params") String penetrateParams, @Query("count") long count);
    }

    static {
        INetwork iNetwork = NetworkImpl.createINetworkbyMonsterPlugin(false);
        Class<RealApi> cls = RealApi.class;
        realApi = (RealApi) INetwork.NetworkDefaults.createService2(iNetwork, cls, null, 2, null);
    }
}
