/*
 * Runs two blocking network queries for the mention picker. One pages through recently contacted
 * friends by cursor. The other asks a suggestion endpoint for users matching typed text. Both call
 * execute() on the calling thread and hand the response to MentionSugConverter, which builds a
 * FriendSuggestionResponse. Search results are also appended to the shared static cachedFriends
 * list, so a new search must start with clearCache; otherwise the size passed to the converter
 * still counts users from the previous search.
 */
package com.ss.android.ugc.sicily.comment.input.at;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.aweme.friends.bean.SugResponse;
import com.ss.android.ugc.sicily.comment.input.at.data.AtListState;
import com.ss.android.ugc.sicily.mention.api.MentionSugConverter;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SugAtUserApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SugAtUserApi INSTANCE = new SugAtUserApi();
    /**
     * The recent-friends service uses the network delegate's default host, while searchApi below
     * is bound to its own base host; both share the RealApi interface.
     */
    public static final RealApi recentFriendsApi = (RealApi) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, RealApi.class, null, 2, null);
    public static final RealApi searchApi = NetworkDelegate.INSTANCE.createService(RealApi.class, "https://search-api.example");
    // Search results loaded since the last refresh, used to build the penetrate params of the next page
    public static final List<RecommendUserItem> cachedFriends = new ArrayList<>();

    @Metadata
    public interface RealApi {
        @GET("/sicily/v1/familiar/atlist/?scene=2&need_page=true")
        com.bytedance.retrofit2.Call<FriendBean> queryRecentFriends(@Query("cursor") long cursor, @Query("count") int count, @Query("group_id") String groupId);

        @GET("/api/suggest_words/?business_id=41019&pd=sicily_at_user&category_name=sicily_at_user&word_sources=sicily_at_user")
        com.bytedance.retrofit2.Call<SugResponse> searchSugFriendsForComment(@Query("query") String query, @Query("penetrate_params") String penetrateParams, @Query("count") int count);
    }

    public final void clearCache() {
        // When the proxy check reports the call as supported, the method returns at once and the
        // cache is left untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47166).isSupported) {
            return;
        }
        cachedFriends.clear();
    }

    public final FriendSuggestionResponse searchFriends(AtListState atListState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{atListState}, this, changeQuickRedirect, false, 47167);
        if (proxy.isSupported) {
            return (FriendSuggestionResponse) proxy.result;
        }
        // The size is read before this page is appended, so the converter receives how many users
        // earlier pages returned; after two pages of 10 it gets 20.
        int size = cachedFriends.size();
        long count = atListState.getCount();
        // execute() blocks until the response arrives, so this must not run on a thread that
        // cannot wait.
        SugResponse sugWordsResponse = searchApi.searchSugFriendsForComment(atListState.getQuery(), atListState.getPenetrateParam(), atListState.getCount()).execute().b;
        FriendSuggestionResponse buildSearchPage = MentionSugConverter.buildSearchPage(atListState.getQuery(), count, size, sugWordsResponse);
        // Appending after conversion makes the next call's size include this page; addAll throws
        // NullPointerException if the converter returned a null userList.
        cachedFriends.addAll(buildSearchPage.userList);
        return buildSearchPage;
    }

    public final FriendSuggestionResponse queryRecentFriends(AtListState atListState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{atListState}, this, changeQuickRedirect, false, 47168);
        if (proxy.isSupported) {
            return (FriendSuggestionResponse) proxy.result;
        }
        RealApi api = recentFriendsApi;
        Long cursor = atListState.getCursor();
        // A null cursor, meaning no page has been loaded yet, is sent as 0 so the server returns
        // the first page.
        FriendBean friendBean = api.queryRecentFriends(cursor != null ? cursor.longValue() : 0L, atListState.getCount(), atListState.getGroupId()).execute().b;
        return MentionSugConverter.INSTANCE.convertSearchResult(friendBean);
    }
}
