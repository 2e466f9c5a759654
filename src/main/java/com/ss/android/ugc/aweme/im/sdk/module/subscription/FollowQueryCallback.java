/*
 * Receives the IM user looked up for a card's author and toggles the follow relation from that
 * user's current follow status. It reports the chosen setting for the card, logs the secUid and
 * action, and hands a FollowParam with secUid, action and entry method to the follow presenter.
 * The fragment creates one per UN_FOLLOW event and passes it to IMUserCache.queryUser.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.friends.presenter.IFollowPresenter;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.follow.FollowParam;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public final class FollowQueryCallback implements UserQueryCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubscriptionCard card;
    public final String secUid;
    public final String enterMethod;
    public final IFollowPresenter followManager;

    @Override
    public void onQueryError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23380).isSupported) {
            return;
        }
    }

    @Override
    public void onQueryResult(IMUser user) {
        // Starts as 1 and drops to 0 only for a non-null user whose follow status is 0, so a null
        // user counts as followed. Example: status 0 gives followed 0, action 1 and the label
        // subscribe; status 2 gives followed 1, action 0 and the label unsubscribe.
        int followed = 1;
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 23379).isSupported) {
            return;
        }
        if (user != null && user.getFollowStatus() == 0) {
            followed = 0;
        }
        // Follow when not yet followed, unfollow otherwise
        int action = followed ^ 1;
        SubscriptionEventTracker.instance.reportCardActionSheetSetting(card, followed != 0 ? "unsubscribe" : "subscribe");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("start follow,secUid:");
        stringBuilder.append(secUid);
        stringBuilder.append(",action:");
        stringBuilder.append(action);
        ImLog.logInfo("SubscriptionMessageFG", stringBuilder.toString());
        // The built FollowParam goes to isValidParam. Its result reaches the FollowView that
        // getFollowManager in the fragment attached.
        followManager.isValidParam(new FollowParam.Builder().setSecUid(secUid).setFollowType(action).setEnterMethod(enterMethod).build());
    }

    public FollowQueryCallback(SubscriptionCard card, String secUid, IFollowPresenter followManager, String enterMethod) {
        this.card = card;
        this.secUid = secUid;
        this.followManager = followManager;
        this.enterMethod = enterMethod;
    }
}
