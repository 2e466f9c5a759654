/*
 * Makes sure an account is logged in before a follow goes on. When logged in, handle forwards the
 * action to the callback directly. Otherwise it starts login from the top activity and forwards
 * from the listener's onUserChanged, and only when the target user is not the account that logged
 * in.
 */
package com.ss.android.ugc.core.follow.action;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.follow.FollowAction;
import com.ss.android.ugc.core.follow.FollowActionHandler;
import com.ss.android.ugc.core.follow.FollowCallback;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.ActivityTracker2;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class LoginFollowAction implements FollowActionHandler {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final UserStruct user;

  public LoginFollowAction(UserStruct user) {
    this.user = user;
  }

  @Override
  public void handle(FollowAction action, FollowParams source, FollowCallback callback) {
    if (PatchProxy.proxy(new Object[] { action, source, callback }, this, changeQuickRedirect, false, 42432).isSupported) {
      return;
    }
    if (!AccountProxy2.shared.isLogin()) {
      AccountProxy2 accountProxy = AccountProxy2.shared;
      ActivityTracker2 tracker = ActivityTracker.Companion.getInstance();
      Activity activity;
      activity = tracker.getTopActivity();
      // login takes a FragmentActivity, so any other top activity, or none, is passed as null.
      if (!(activity instanceof FragmentActivity)) {
        activity = null;
      }
      // Log in first; the follow continues once the login has finished.
      accountProxy.login((FragmentActivity)activity, null, new AccountListenerAdapter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUserChanged(UserStruct newUser) {
          if (PatchProxy.proxy(new Object[] { newUser }, this, changeQuickRedirect, false, 42431).isSupported) {
            return;
          }
          // isMe compares the target's uid with the logged-in account; the action is forwarded
          // only in the else branch, when they differ.
          if (AccountProxy2.shared.isMe(LoginFollowAction.this.user.getUid())) {
            FollowCallback selfCallback = callback;
          } else {
            FollowCallback pendingCallback = callback;
            if (pendingCallback != null) {
              pendingCallback.onAction(action, source);
            }
          }

        }
      });
    } else {
      FollowCallback followCallback = callback;
      if (followCallback != null) {
        followCallback.onAction(action, source);
      }
    }

  }
}
