/*
 * Zero-argument function that UnfollowConfirmAction hands to PromptDialog as its last argument.
 * Invoking it forwards the captured action and source to the captured callback, if there is one,
 * so the unfollow proceeds.
 */
package com.ss.android.ugc.core.follow.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.follow.FollowAction;
import com.ss.android.ugc.core.follow.FollowCallback;
import com.ss.android.ugc.core.follow.FollowParams;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UnfollowConfirmAction$ConfirmAction extends Lambda implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final FollowCallback $callback;

  public final FollowAction $action;

  public final FollowParams $source;

  public UnfollowConfirmAction$ConfirmAction(FollowCallback callback, FollowAction action, FollowParams source) {
    // Arity 0 goes to Lambda, matching Function0.
    super(0);
    this.$callback = callback;
    this.$action = action;
    this.$source = source;
  }

  @Override
  public Object invoke() {
    this.doInvoke();
    return Unit.INSTANCE;
  }

  public final void doInvoke() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42434).isSupported) {
      return;
    }
    FollowCallback followCallback = this.$callback;
    // callback may be null, in which case invoking this function has no effect beyond the
    // PatchProxy check.
    if (followCallback != null) {
      followCallback.onAction(this.$action, this.$source);
    }

  }
}
