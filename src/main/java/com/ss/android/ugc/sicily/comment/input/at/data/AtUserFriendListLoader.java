/*
 * Feeds a paged list with users found by searching the typed query, implementing the Loader2
 * callbacks createParam, fetch and toItems around one stored AtListState. On INIT or REFRESH,
 * createParam empties the local friends list and fetch empties the API's shared cache. On
 * LOAD_MORE, createParam encodes every user received so far into the penetrate param of the next
 * search. toItems records each returned user and filters out those without an avatar or nickname,
 * so the recorded list can hold users that were never shown. updateQuery only changes the stored
 * request's query and starts no load itself.
 */
package com.ss.android.ugc.sicily.comment.input.at.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.adapter.DiffCallback;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Loader2;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.sicily.comment.input.at.SugAtUserApi;
import com.ss.android.ugc.sicily.mention.api.MentionSugConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AtUserFriendListLoader implements Loader2<RecommendUserItem, FriendSuggestionResponse, AtListState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Single request object carrying the query, the penetrate param and a count of 10 into every
     * search.
     */
    public final AtListState request;
    /**
     * Every user returned since the last INIT or REFRESH, including ones toItems filters out;
     * LOAD_MORE builds its penetrate param from this list.
     */
    public final List<RecommendUserItem> friends = new ArrayList();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public int getPageSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47187);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Loader2.LoaderDefaults.defaultPageSize(this);
    }

    /**
     * Items count as the same only when they are the same object reference, so a freshly fetched
     * copy of an unchanged user is treated as a new item; contents are compared with equals.
     */
    @Metadata
    public static final class FriendDiffCallback implements DiffCallback<RecommendUserItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.bytedance.ies.fluent.adapter.DiffCallback
        public boolean areContentsTheSame(RecommendUserItem recommendUserItem, RecommendUserItem recommendUserItem2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendUserItem, recommendUserItem2}, this, changeQuickRedirect, false, 47181);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return Intrinsics.areEqual(recommendUserItem2, recommendUserItem);
        }

        @Override // com.bytedance.ies.fluent.adapter.DiffCallback
        public boolean areItemsTheSame(RecommendUserItem recommendUserItem, RecommendUserItem recommendUserItem2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendUserItem, recommendUserItem2}, this, changeQuickRedirect, false, 47180);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return recommendUserItem == recommendUserItem2;
        }
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public List<RecommendUserItem> toItems(FriendSuggestionResponse friendSuggestionResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{friendSuggestionResponse}, this, changeQuickRedirect, false, 47182);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A null response yields null rather than an empty list.
        if (friendSuggestionResponse == null) {
            return null;
        }
        List<RecommendUserItem> list = friendSuggestionResponse.userList;
        if (list != null) {
            // Recording happens before filtering: if 10 users arrive and 2 lack a nickname,
            // toItems returns 8 but friends grows by 10, and all 10 go into the next penetrate
            // param.
            this.friends.addAll(list);
        }
        if (list != null) {
            Collection arrayList = new ArrayList();
            Iterator<RecommendUserItem> it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (FriendFilterKt.isCompleteUser((RecommendUserItem) next)) {
                    arrayList.add(next);
                }
            }
            return (List) arrayList;
        }
        return null;
    }

    public AtUserFriendListLoader() {
        AtListState atListState = new AtListState();
        // Each search page asks for 10 users.
        atListState.setCount(10);
        this.request = atListState;
    }

    public final void updateQuery(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47184).isSupported) {
            return;
        }
        this.request.setQuery(str);
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public FriendSuggestionResponse fetch(LoadType loadType, AtListState atListState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, atListState}, this, changeQuickRedirect, false, 47183);
        if (proxy.isSupported) {
            return (FriendSuggestionResponse) proxy.result;
        }
        if (atListState != null) {
            // Clearing before searchFriends makes the first page run against an empty cache, so
            // the converter receives a size of 0.
            if (loadType == LoadType.INIT || loadType == LoadType.REFRESH) {
                SugAtUserApi.INSTANCE.clearCache();
            }
            return SugAtUserApi.INSTANCE.searchFriends(atListState);
        }
        // A null state returns null without any network request.
        return null;
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public RecommendUserItem fetchItem(LoadType loadType, AtListState atListState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, atListState}, this, changeQuickRedirect, false, 47186);
        // Single-item loading falls back to the Loader2 default behaviour.
        return proxy.isSupported ? (RecommendUserItem) proxy.result : Loader2.LoaderDefaults.fetchItemDefault(this, loadType, atListState);
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public AtListState createParam(LoadType loadType, FriendSuggestionResponse friendSuggestionResponse) {
        AtListState penetrateParam;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, friendSuggestionResponse}, this, changeQuickRedirect, false, 47185);
        if (proxy.isSupported) {
            return (AtListState) proxy.result;
        }
        switch (loadType) {
            case INIT:
            case REFRESH:
                // Emptying the recorded users means a refresh builds the penetrate param from null
                // rather than from users of the previous query.
                this.friends.clear();
                penetrateParam = this.request.setPenetrateParam(MentionSugConverter.buildPreQueryIds((List) null));
                break;
            case LOAD_MORE:
                // Tell the server which users were already returned
                penetrateParam = this.request.setPenetrateParam(MentionSugConverter.buildPreQueryIds(this.friends));
                break;
            default:
                // Any other load type produces no request parameters.
                return null;
        }
        return penetrateParam;
    }
}
