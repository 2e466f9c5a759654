/*
 * Wraps friend-related HTTP endpoints behind two service instances built from the same
 * SummonFriendService interface: suggest-words search, recent contacts, following lists, discover
 * search and the familiar at-list. Each static helper first offers its arguments to PatchProxy
 * under its own id. When that result is supported, the proxied value is returned; otherwise the
 * helper calls a service method. Helpers that get a Call execute it on the calling thread and
 * return the response's b field, while the Observable helper hands the Observable straight back to
 * the caller.
 */
package com.ss.android.ugc.sicily.friends.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.friends.bean.SearchFriendList;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.mention.api.MentionSugConverter;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

public class SummonFriendApi {
    /**
     * Shared by every static helper in this class and passed to PatchProxy.proxy as the redirect
     * on each call.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Built with a null base URL argument; the two recommendation helpers below use this instance.
     */
    public static final SummonFriendService defaultService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(SummonFriendService.class, null);
    /**
     * A second instance of the same interface, built against a separate base URL; only
     * searchFriends2 uses it, for the suggest_words request.
     */
    public static final SummonFriendService tsearchService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(SummonFriendService.class, "https://suggest.example");

    /**
     * Each endpoint is a GET whose arguments become query parameters. The recent-contact,
     * discover-search and atlist paths are declared twice, once returning Call and once returning
     * Observable, so the caller picks blocking or reactive use by the method it chooses.
     */
    public interface SummonFriendService {
        @GET("/api/suggest_words/")
        Call<SearchFriendList> searchFriendsWithSuggest(@Query("query") String query, @Query("count") long count, @Query("pd") String pd, @Query("category_name") String categoryName, @Query("search_source") String searchSource, @Query("words_source") String wordsSource, @Query("business_id") int businessId, @Query("penetrate_params") String penetrateParams);

        @GET("/sicily/v1/user/recent/contact/")
        Call<FriendBean> queryRecentFriends();

        /**
         * Pages by int count and cursor, while the atlist declarations below take long values.
         */
        @GET("/sicily/v1/at/default/list/")
        Observable<FriendBean> queryFollowFriends4At(@Query("count") int count, @Query("cursor") int cursor);

        @GET("/sicily/v1/user/following/list/")
        Call<Object> queryFollowFriends(@Query("count") int count, @Query("user_id") String userId, @Query("sec_user_id") String secUserId, @Query("max_time") long maxTime, @Query("min_time") long minTime, @Query("address_book_access") int addressBookAccess, @Query("gps_access") int gpsAccess);

        @GET("/sicily/v1/discover/search/")
        Call<FriendSuggestionResponse> searchFriends(@Query("keyword") String keyword, @Query("count") long count, @Query("cursor") long cursor, @Query("type") int type, @Query("search_source") String searchSource, @Query("filter_block") int filterBlock);

        @GET("/sicily/v1/discover/search/")
        Observable<FriendSuggestionResponse> searchFriends4At(@Query("keyword") String keyword, @Query("count") long count, @Query("cursor") long cursor, @Query("type") int type, @Query("search_source") String searchSource, @Query("filter_block") int filterBlock);

        @GET("/sicily/v1/user/recent/contact/")
        Observable<FriendBean> queryRecentFriends4At();

        @GET("sicily/v1/familiar/atlist/")
        Call<FriendBean> queryRecommendSearchFriendsTask(@Query("cursor") long cursor, @Query("count") long count, @Query("need_page") boolean needPage, @Query("scene") int scene, @Query("group_id") String groupId);

        @GET("sicily/v1/familiar/atlist/")
        Observable<FriendBean> queryRecommendSearchFriends(@Query("cursor") long cursor, @Query("count") long count, @Query("need_page") boolean needPage, @Query("scene") int scene, @Query("group_id") String groupId);
    }

    /**
     * Runs a suggest-words search for the query and sends the ids of the given users along as
     * penetrate_params. The caller waits until the response arrives, and failures from execute
     * propagate as the declared Exception.
     */
    public static SearchFriendList searchFriends2(String query, List<User> users, long count, String source) throws Exception {
        // count is boxed into a Long because proxy takes an Object array; the method is static, so
        // the receiver passed is null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{query, users, new Long(count), source}, null, quickRedirect, true, 50411);
        if (result.isSupported) {
            return (SearchFriendList) result.result;
        }
        // MentionSugConverter reduces the users to one joined id string, which becomes the
        // penetrate_params query value.
        String joinUserIds = MentionSugConverter.joinUserIds(users);
        // The same source value is sent as pd, category, search source and words source.
        Call<SearchFriendList> searchFriendsWithSuggest = tsearchService.searchFriendsWithSuggest(query, count, source, source, source, source, 30054, joinUserIds);
        // execute runs the request on the calling thread, and the response's b field is returned
        // as is.
        return searchFriendsWithSuggest.execute().b;
    }

    /**
     * Returns the Observable to the caller. Paging is driven by cursor and count, and needPage,
     * scene and groupId pass through unchanged as query values.
     */
    public static Observable<FriendBean> queryRecommendFriends4At(long cursor, long count, boolean needPage, int scene, String groupId) {
        // needPage is handed to the proxy as a Byte: 1 for true, 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(cursor), new Long(count), new Byte(needPage ? (byte) 1 : (byte) 0), new Integer(scene), groupId}, null, quickRedirect, true, 50412);
        if (result.isSupported) {
            return (Observable<FriendBean>) result.result;
        }
        // Uses the default service with the Observable declaration of the atlist path.
        return defaultService.queryRecommendSearchFriends(cursor, count, needPage, scene, groupId);
    }

    /**
     * Takes the same arguments and builds the same query as queryRecommendFriends4At. Because the
     * request runs during this call, it belongs on a thread that may block.
     */
    public static FriendBean queryRecommendFriendsTask(long cursor, long count, boolean needPage, int scene, String groupId) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(cursor), new Long(count), new Byte(needPage ? (byte) 1 : (byte) 0), new Integer(scene), groupId}, null, quickRedirect, true, 50408);
        if (result.isSupported) {
            return (FriendBean) result.result;
        }
        // Uses the same atlist path as queryRecommendFriends4At, but through the Call declaration,
        // and calls execute here.
        Call<FriendBean> queryRecommendSearchFriendsTask = defaultService.queryRecommendSearchFriendsTask(cursor, count, needPage, scene, groupId);
        return queryRecommendSearchFriendsTask.execute().b;
    }
}
