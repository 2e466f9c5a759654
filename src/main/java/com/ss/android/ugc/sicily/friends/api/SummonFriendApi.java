package com.ss.android.ugc.sicily.friends.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.x;
import com.ss.android.ugc.aweme.friends.bean.SearchFriendList;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.mention.api.MentionSugConverter;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

/**
 * Static entry points for friend search and recommendation requests. Each method first offers the
 * call to PatchProxy under its own index; when a patch supports it, the patch result is returned
 * and the body does not run.
 */
public class SummonFriendApi {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * A null host means this service uses the network's default base URL.
     */
    public static final SummonFriendService defaultService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(SummonFriendService.class, null);
    /**
     * Within this class, only searchFriends2 uses this service. Its separate host means
     * /api/suggest_words/ resolves there, not against the default host.
     */
    public static final SummonFriendService tsearchService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(SummonFriendService.class, "https://suggest.example");

    /**
     * The recent-contact, discover-search and atlist paths are each declared twice, differing only
     * in return type. A change to one path should be copied to its pair.
     */
    public interface SummonFriendService {
        @g(a = "/api/suggest_words/")
        b_2<SearchFriendList> searchFriendsWithSuggest(@x(a = "query") String query, @x(a = "count") long count, @x(a = "pd") String pd, @x(a = "category_name") String categoryName, @x(a = "search_source") String searchSource, @x(a = "words_source") String wordsSource, @x(a = "business_id") int businessId, @x(a = "penetrate_params") String penetrateParams);

        @g(a = "/sicily/v1/user/recent/contact/")
        b_2<FriendBean> queryRecentFriends();

        @g(a = "/sicily/v1/at/default/list/")
        Observable<FriendBean> queryFollowFriends4At(@x(a = "count") int count, @x(a = "cursor") int cursor);

        @g(a = "/sicily/v1/user/following/list/")
        b_2<Object> queryFollowFriends(@x(a = "count") int count, @x(a = "user_id") String userId, @x(a = "sec_user_id") String secUserId, @x(a = "max_time") long maxTime, @x(a = "min_time") long minTime, @x(a = "address_book_access") int addressBookAccess, @x(a = "gps_access") int gpsAccess);

        @g(a = "/sicily/v1/discover/search/")
        b_2<FriendSuggestionResponse> searchFriends(@x(a = "keyword") String keyword, @x(a = "count") long count, @x(a = "cursor") long cursor, @x(a = "type") int type, @x(a = "search_source") String searchSource, @x(a = "filter_block") int filterBlock);

        @g(a = "/sicily/v1/discover/search/")
        Observable<FriendSuggestionResponse> searchFriends4At(@x(a = "keyword") String keyword, @x(a = "count") long count, @x(a = "cursor") long cursor, @x(a = "type") int type, @x(a = "search_source") String searchSource, @x(a = "filter_block") int filterBlock);

        @g(a = "/sicily/v1/user/recent/contact/")
        Observable<FriendBean> queryRecentFriends4At();

        @g(a = "sicily/v1/familiar/atlist/")
        b_2<FriendBean> queryRecommendSearchFriendsTask(@x(a = "cursor") long cursor, @x(a = "count") long count, @x(a = "need_page") boolean needPage, @x(a = "scene") int scene, @x(a = "group_id") String groupId);

        @g(a = "sicily/v1/familiar/atlist/")
        Observable<FriendBean> queryRecommendSearchFriends(@x(a = "cursor") long cursor, @x(a = "count") long count, @x(a = "need_page") boolean needPage, @x(a = "scene") int scene, @x(a = "group_id") String groupId);
    }

    /**
     * Searches through the suggest host. The users are joined into the penetrate_params value, and
     * the business id is fixed at 30054. Any exception from execute reaches the caller.
     */
    public static SearchFriendList searchFriends2(String query, List<User> users, long count, String source) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{query, users, new Long(count), source}, null, quickRedirect, true, 50411);
        if (result.isSupported) {
            return (SearchFriendList) result.result;
        }
        String joinUserIds = MentionSugConverter.joinUserIds(users);
        // The same source value is sent as pd, category, search source and words source.
        b_2<SearchFriendList> searchFriendsWithSuggest = tsearchService.searchFriendsWithSuggest(query, count, source, source, source, source, 30054, joinUserIds);
        return (SearchFriendList) searchFriendsWithSuggest.execute().b;
    }

    public static Observable<FriendBean> queryRecommendFriends4At(long cursor, long count, boolean needPage, int scene, String groupId) {
        // needPage is boxed as a Byte, 1 for true and 0 for false, because the proxy takes only an
        // Object array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(cursor), new Long(count), new Byte(needPage ? (byte) 1 : (byte) 0), new Integer(scene), groupId}, null, quickRedirect, true, 50412);
        if (result.isSupported) {
            return (Observable<FriendBean>) result.result;
        }
        // Uses the default service with the Observable declaration of the atlist path.
        return defaultService.queryRecommendSearchFriends(cursor, count, needPage, scene, groupId);
    }

    public static FriendBean queryRecommendFriendsTask(long cursor, long count, boolean needPage, int scene, String groupId) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(cursor), new Long(count), new Byte(needPage ? (byte) 1 : (byte) 0), new Integer(scene), groupId}, null, quickRedirect, true, 50408);
        if (result.isSupported) {
            return (FriendBean) result.result;
        }
        // Uses the same atlist path as queryRecommendFriends4At, but through the b_2 declaration,
        // and calls execute here.
        b_2<FriendBean> queryRecommendSearchFriendsTask = defaultService.queryRecommendSearchFriendsTask(cursor, count, needPage, scene, groupId);
        return (FriendBean) queryRecommendSearchFriendsTask.execute().b;
    }
}
