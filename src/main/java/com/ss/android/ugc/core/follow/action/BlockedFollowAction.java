/*
 * Checks a follow against a blocked user. handle decides whether the target is blocked from both
 * the user and the user center's cached copy. If it is blocked and there is no relation yet,
 * handle asks on the top activity before going on. Confirming clears the block flag on both copies
 * and then forwards the action to the callback. In every other case the action is forwarded at
 * once.
 */
package com.ss.android.ugc.core.follow.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.follow.FollowAction;
import com.ss.android.ugc.core.follow.FollowActionHandler;
import com.ss.android.ugc.core.follow.FollowCallback;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BlockedFollowAction implements FollowActionHandler {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Target of the follow; it may be null, in which case handle treats it as not blocked and never
   * dereferences it.
   */
  public final UserStruct user;

  public BlockedFollowAction(UserStruct user) {
    this.user = user;
  }

  @Override
  public void handle(final FollowAction action, final FollowParams source, final FollowCallback callback) {
    // Returns early when PatchProxy.proxy reports the call as supported.
    if (PatchProxy.proxy(new Object[] { action, source, callback }, this, changeQuickRedirect, false, 42443).isSupported) {
      return;
    }
    // Blocked either on the user itself or on its cached copy.
    boolean blocked;
    checkBlocked: {
      UserStruct currentUser = this.user;
      if (currentUser == null) {
        blocked = false;
        break checkBlocked;
      }
      // isBlock returns a nullable Boolean, so areEqual with true counts null as not blocked.
      if (Intrinsics.areEqual(currentUser.isBlock(), true)) {
        blocked = true;
        break checkBlocked;
      }

      IUserCenter.ServiceHolder userCenter = IUserCenter.Companion;
      // Falls back to the user center's cached copy keyed by uid; a missing entry gives null,
      // which areEqual turns into false.
      UserStruct cachedUser = userCenter.getInstance().getCacheUser(this.user.getUid());
      Boolean cachedBlock = cachedUser != null ? cachedUser.isBlock() : null;
      blocked = Intrinsics.areEqual(cachedBlock, true);
    }

    // Following a blocked user asks to unblock first.
    if (blocked && this.user.getFollowStatus() == RelationStatus.NoRelationStatus) {
      Activity activity;
      // The dialog is built on whatever activity is on top at this moment, not on one passed in by
      // the caller.
      activity = ActivityTracker.Companion.getInstance().getTopActivity();
      (new AlertDialog.Builder(activity)).setTitle(R.string.follow_blocked_dialog_title).setMessage(R.string.follow_blocked_dialog_message).setPositiveButton(R.string.follow_button_follow, new DialogInterface.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
          if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, changeQuickRedirect, false, 42441).isSupported) {
            return;
          }
          UserStruct blockedUser = BlockedFollowAction.this.user;
          // Both the user and its cached copy are unblocked before the callback runs, so a later
          // pass through this handler finds neither flag true and skips the prompt.
          blockedUser.setBlock(false);
          IUserCenter.ServiceHolder userCenter = IUserCenter.Companion;
          UserStruct cachedUser = userCenter.getInstance().getCacheUser(BlockedFollowAction.this.user.getUid());
          if (cachedUser != null) {
            cachedUser.setBlock(false);
          }

          FollowCallback followCallback = callback;
          if (followCallback != null) {
            followCallback.onAction(action, source);
          }

        }
      }).setNegativeButton(R.string.common_cancel, new BlockedFollowAction$CancelListener(callback)).show();
    } else {
      FollowCallback followCallback = callback;
      if (followCallback != null) {
        followCallback.onAction(action, source);
      }
    }

  }
}
