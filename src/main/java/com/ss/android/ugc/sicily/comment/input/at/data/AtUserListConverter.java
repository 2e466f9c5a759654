/*
 * Intercepts each page of mention candidates before it reaches the list. When an INIT or REFRESH
 * load yields no items, it substitutes a single entry built from the signed-in user and sets the
 * comment input manager's sidChanged flag. Every other case passes the items on unchanged. The
 * account's UserStruct is copied field by field into the User model that RecommendUserItem holds,
 * including conversion of the avatar URL struct.
 */
package com.ss.android.ugc.sicily.comment.input.at.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputManager;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class AtUserListConverter implements Interceptor<RecommendUserItem, FriendSuggestionResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved once from the view model holder in the constructor; intercept uses it only to set
     * sidChanged.
     */
    public final CommentInputManager commentService;

    private final List<RecommendUserItem> currentUserList() {
        RelationStatus followStatus;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47171);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // If no account is signed in, the list stays empty, so the fallback proceeds with an empty
        // list.
        ArrayList arrayList = new ArrayList();
        UserStruct currentUser = AccountProxy2.shared.currentUser();
        if (currentUser != null) {
            User user = new User();
            user.setUid(currentUser.getUid());
            user.setSecUid(currentUser.getSecUid());
            // A missing follow status is stored as 0.
            user.setFollowStatus((currentUser == null || (followStatus = currentUser.getFollowStatus()) == null) ? 0 : followStatus.getValue());
            user.setNickname(currentUser.getNickname());
            user.setAvatarThumb(toUrlModel(currentUser.getAvatarThumb()));
            RecommendUserItem recommendUserItem = new RecommendUserItem();
            recommendUserItem.user = user;
            arrayList.add(recommendUserItem);
        }
        return arrayList;
    }

    public AtUserListConverter(ViewModelHolder viewModelHolder) {
        this.commentService = viewModelHolder.getViewModel(CommentInputManager.class);
    }

    private final UrlModel toUrlModel(UrlStruct urlStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlStruct}, this, changeQuickRedirect, false, 47169);
        if (proxy.isSupported) {
            return (UrlModel) proxy.result;
        }
        // A null avatar struct gives a null UrlModel; otherwise both the uri and the URL list are
        // copied.
        UrlModel urlModel = urlStruct != null ? new UrlModel() : null;
        if (urlModel != null) {
            urlModel.setUri(urlStruct.getUri());
        }
        if (urlModel != null) {
            urlModel.setUrlList(urlStruct.getUrlList());
        }
        return urlModel;
    }

    @Override // com.bytedance.ies.fluent.b.Interceptor
    public List<RecommendUserItem> intercept(Interceptor.Chain<RecommendUserItem, FriendSuggestionResponse> chain) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 47170);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<RecommendUserItem> items = chain.getItems();
        LoadType loadType = chain.getLoadType();
        // A null load type skips the switch, and the items pass through unchanged.
        if (loadType != null) {
            switch (loadType) {
                case INIT:
                case REFRESH:
                    // Both a null list and an empty list trigger the current-user fallback.
                    if (items == null || items.isEmpty()) {
                        // Nothing to show yet: offer the current user instead
                        this.commentService.sidChanged = true;
                        return chain.proceed(currentUserList());
                    }
                    return chain.proceed(items);
                // LOAD_MORE keeps its page even when it is empty, so the current user is offered
                // only in place of an empty first page.
                default:
                    break;
            }
        }
        return chain.proceed(items);
    }
}
