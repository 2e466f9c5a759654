/*
 * Loads pages of recently contacted friends for the mention picker, paging by cursor and sending
 * the current input's sid as the group id. On INIT or REFRESH, createParam resets the cursor to 0
 * and reads the sid. On LOAD_MORE it moves to the previous response's cursor, or returns null once
 * that response reports no more pages; fetch then makes a blocking call through SugAtUserApi.
 * toItems keeps only users with an avatar and a nickname and marks users already mentioned in the
 * comment as selected. The comment input manager is resolved lazily with
 * LazyThreadSafetyMode.NONE, so simultaneous first access from several threads may resolve it more
 * than once.
 */
package com.ss.android.ugc.sicily.comment.input.at.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Loader2;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.sicily.comment.input.at.SugAtUserApi;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AtUserLoader implements Loader2<RecommendUserItem, FriendSuggestionResponse, AtListState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the deferred lookup of CommentInputManager; the view model is fetched only when
     * toItems or currentSid first needs it.
     */
    public final Lazy commentServiceLazy;
    /**
     * One mutable request is reused. Every createParam changes and returns this same instance, so
     * a request handed out earlier sees later changes.
     */
    public final AtListState baseRequest;

    @Override // com.bytedance.ies.fluent.c.Loader2
    public int getPageSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47179);
        // The page size comes from the Loader2 default.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Loader2.LoaderDefaults.defaultPageSize(this);
    }

    private final String currentSid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47175);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The sid is read from the comment manager's current input each time an INIT or REFRESH
        // request is built.
        return getCommentService().getInput().getSid();
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public List<RecommendUserItem> toItems(FriendSuggestionResponse friendSuggestionResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{friendSuggestionResponse}, this, changeQuickRedirect, false, 47173);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        if (friendSuggestionResponse != null && friendSuggestionResponse.userList != null) {
            for (RecommendUserItem recommendUserItem : (Iterable<RecommendUserItem>) friendSuggestionResponse.userList) {
                if (FriendFilterKt.isCompleteUser(recommendUserItem)) {
                    // isCompleteUser has already dereferenced user, so user is non-null here; an
                    // already mentioned user stays in the list but is flagged selected.
                    if (getCommentService().isMentioned(recommendUserItem.user.getUid())) {
                        recommendUserItem.selected = true;
                    }
                    arrayList.add(recommendUserItem);
                }
            }
        }
        return arrayList;
    }

    public AtUserLoader(final ViewModelHolder viewModelHolder) {
        this.commentServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CommentServiceInitializer(viewModelHolder));
        AtListState atListState = new AtListState();
        // Each recent-friends page asks for 10 users.
        atListState.setCount(10);
        this.baseRequest = atListState;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Resolves the comment input view model when it is first needed. */
    @Metadata
    public static final class CommentServiceInitializer extends Lambda<CommentInputManager> implements Function0<CommentInputManager> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ViewModelHolder viewModelHolder;

        public CommentServiceInitializer(ViewModelHolder viewModelHolder) {
            super(0);
            this.viewModelHolder = viewModelHolder;
        }

        @Override
        public final CommentInputManager invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47172);
            if (proxy.isSupported) {
                return (CommentInputManager) proxy.result;
            }
            // getViewModel runs on first access to the lazy value, not when the loader is
            // constructed.
            return this.viewModelHolder.getViewModel(CommentInputManager.class);
        }
    }

    private final CommentInputManager getCommentService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47176);
        // Returns the proxy's result when supported; otherwise it returns the lazily resolved
        // manager.
        return (CommentInputManager) (proxy.isSupported ? proxy.result : this.commentServiceLazy.getValue());
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public AtListState createParam(LoadType loadType, FriendSuggestionResponse friendSuggestionResponse) {
        AtListState cursor = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, friendSuggestionResponse}, this, changeQuickRedirect, false, 47177);
        if (proxy.isSupported) {
            return (AtListState) proxy.result;
        }
        switch (loadType) {
            case INIT:
            case REFRESH:
                // A refresh sends cursor 0 with the current sid as group id; the group id then
                // stays on the shared request, and later LOAD_MORE calls change only the cursor.
                cursor = this.baseRequest.setCursor(0L).setGroupId(currentSid());
                break;
            case LOAD_MORE:
                // If the previous page reports hasMore false, null is returned, and fetch then
                // makes no request.
                if (friendSuggestionResponse != null && !friendSuggestionResponse.hasMore) {
                    break;
                }
                // The cursor carries on from the last response: a previous cursor of 20 with
                // hasMore true requests from 20, while a null previous response restarts at 0.
                cursor = this.baseRequest.setCursor(friendSuggestionResponse != null ? friendSuggestionResponse.cursor : 0L);
                break;
            default:
                break;
        }
        return cursor;
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public FriendSuggestionResponse fetch(LoadType loadType, AtListState atListState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, atListState}, this, changeQuickRedirect, false, 47174);
        if (proxy.isSupported) {
            return (FriendSuggestionResponse) proxy.result;
        }
        // A null state returns null without calling the API.
        if (atListState != null) {
            return SugAtUserApi.INSTANCE.queryRecentFriends(atListState);
        }
        return null;
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public RecommendUserItem fetchItem(LoadType loadType, AtListState atListState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, atListState}, this, changeQuickRedirect, false, 47178);
        // Single-item loading uses the Loader2 default.
        return proxy.isSupported ? (RecommendUserItem) proxy.result : Loader2.LoaderDefaults.fetchItemDefault(this, loadType, atListState);
    }
}
