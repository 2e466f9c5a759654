/*
 * Zero-argument Kotlin function that captures the callback, action and source. FollowPromptAction
 * passes it to showCancelRequestDialog, which invokes it either at once or after the
 * cancel-request item is chosen, and invoking it forwards the unfollow to the callback.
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
public final class FollowPromptAction$UnfollowAction extends Lambda implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final FollowCallback $callback;

  public final FollowAction $action;

  public final FollowParams $source;

  public FollowPromptAction$UnfollowAction(FollowCallback callback, FollowAction action, FollowParams source) {
    // Lambda's constructor takes the function's arity, which is 0 for a Function0.
    super(0);
    this.$callback = callback;
    this.$action = action;
    this.$source = source;
  }

  @Override
  public Object invoke() {
    this.doInvoke();
    // invoke is typed to return an Object, so it returns Unit.INSTANCE after doing the work in
    // doInvoke.
    return Unit.INSTANCE;
  }

  public final void doInvoke() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42437).isSupported) {
      return;
    }
    FollowCallback followCallback = this.$callback;
    if (followCallback != null) {
      followCallback.onAction(this.$action, this.$source);
    }

  }
}
