/*
 * Zero-argument function that UnfollowConfirmAction hands to PromptDialog next to the confirm
 * action; it captures only the follow callback, not the action or source.
 */
package com.ss.android.ugc.core.follow.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.follow.FollowCallback;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UnfollowConfirmAction$CallbackAction extends Lambda implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final FollowCallback $callback;

  public UnfollowConfirmAction$CallbackAction(FollowCallback callback) {
    super(0);
    this.$callback = callback;
  }

  @Override
  public Object invoke() {
    this.doInvoke();
    return Unit.INSTANCE;
  }

  public final void doInvoke() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42433).isSupported) {
      return;
    }
    FollowCallback followCallback = this.$callback;
  }
}
