/*
 * Asks for confirmation before unfollowing a user who follows back. handle shows a PromptDialog
 * with the user's avatar, and the unfollow is forwarded through
 * UnfollowConfirmAction$ConfirmAction. Any other action or relation goes straight to the callback.
 */
package com.ss.android.ugc.core.follow.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.follow.FollowAction;
import com.ss.android.ugc.core.follow.FollowActionHandler;
import com.ss.android.ugc.core.follow.FollowCallback;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.ui.dialog.PromptDialog;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UnfollowConfirmAction implements FollowActionHandler {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final UserStruct user;

  public UnfollowConfirmAction(UserStruct user) {
    this.user = user;
  }

  @Override
  public void handle(FollowAction action, FollowParams source, FollowCallback callback) {
    if (PatchProxy.proxy(new Object[] { action, source, callback }, this, changeQuickRedirect, false, 42435).isSupported) {
      return;
    }
    // Unfollowing a mutual follower needs a confirmation first.
    if (action.isUnfollow() && this.user.getFollowStatus() == RelationStatus.FollowEachOtherStatus) {
      (new PromptDialog(ActivityTracker.Companion.getInstance().getTopActivity(), this.user.getAvatarThumb(), R.string.unfollow_confirm_title, R.string.unfollow_confirm_subtitle, R.string.unfollow_confirm_button, new UnfollowConfirmAction$CallbackAction(callback), new UnfollowConfirmAction$ConfirmAction(callback, action, source))).show();
    } else {
      FollowCallback followCallback = callback;
      if (followCallback != null) {
        followCallback.onAction(action, source);
      }
    }

  }
}
