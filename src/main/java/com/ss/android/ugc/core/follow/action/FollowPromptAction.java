/*
 * Adds prompts around follow and unfollow for users that UserStructUtilsKt.isSecret reports as
 * secret. A follow first shows a dialog or a toast, chosen by a per-account count kept in Keva,
 * and then goes on to the callback. An unfollow may first show a two-item list while a request is
 * pending, and reaches the callback only through FollowPromptAction$UnfollowAction.
 */
package com.ss.android.ugc.core.follow.action;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.core.follow.FollowAction;
import com.ss.android.ugc.core.follow.FollowActionHandler;
import com.ss.android.ugc.core.follow.FollowCallback;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.ActivityTracker2;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class FollowPromptAction implements FollowActionHandler {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final UserStruct user;

  /**
   * Keva repository holding how many follow prompts each logged-in account has reached.
   */
  public final Keva followCountRepo;

  public FollowPromptAction(UserStruct user) {
    this.user = user;
    this.followCountRepo = Keva.getRepo("privacy_account_follow_count");
  }

  // Shows a dialog on the first follow request and a toast on the next three.
  private final void showFollowCountPrompt(Activity activity) {
    if (PatchProxy.proxy(new Object[] { activity }, this, changeQuickRedirect, false, 42440).isSupported) {
      return;
    }
    if (activity != null) {
      // The key is the current uid followed by "count", so each account on the device keeps its
      // own tally.
      String key = AccountProxy2.shared.currentUid() + "count";
      int count = this.followCountRepo.getInt(key, 0);
      if (count == 0) {
        (new AlertDialog.Builder(activity, R.style.FollowPromptDialog)).setMessage(R.string.follow_blocked_message).setPositiveButton(R.string.dialog_ok, null).create().show();
      } else if (1 <= count ? 3 >= count : false) {
        ToastUtils.show(activity, R.string.follow_request_sent);
      }

      this.followCountRepo.storeInt(key, count + 1);
    }

  }

  private final void showCancelRequestDialog(final Activity activity, final Function0<Unit> onConfirm) {
    if (PatchProxy.proxy(new Object[] { activity, onConfirm }, this, changeQuickRedirect, false, 42438).isSupported) {
      return;
    }
    // The list appears only while the relation is a pending follow request. With no activity or
    // any other status, onConfirm runs at once and the unfollow goes ahead without a prompt.
    if (activity != null && this.user.getFollowStatus() == RelationStatus.FollowRequestStatus) {
      (new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.FollowPromptDialog)).setItems(new String[] { "取消请求", "取消" }, new FollowPromptAction$RequestClickListener(onConfirm)).create().show();
    } else {
      onConfirm.invoke();
    }

  }

  @Override
  public void handle(FollowAction action, FollowParams source, final FollowCallback callback) {
    if (PatchProxy.proxy(new Object[] { action, source, callback }, this, changeQuickRedirect, false, 42439).isSupported) {
      return;
    }
    if (action == FollowAction.FOLLOW && UserStructUtilsKt.isSecret(this.user)) {
      ActivityTracker2 tracker = ActivityTracker.Companion.getInstance();
      // After the prompt the method falls through, so the follow is still forwarded to the
      // callback without waiting for the user.
      this.showFollowCountPrompt(tracker.getTopActivity());
    } else if (action == FollowAction.UNFOLLOW && UserStructUtilsKt.isSecret(this.user)) {
      Activity activity = ActivityTracker.Companion.getInstance().getTopActivity();
      FollowPromptAction$UnfollowAction unfollowAction = new FollowPromptAction$UnfollowAction(callback, action, source);
      this.showCancelRequestDialog(activity, unfollowAction);
      // Returns here because the callback is reached only through unfollowAction, which the list
      // may never invoke.
      return;
    }

    if (callback != null) {
      callback.onAction(action, source);
    }

  }
}
