/*
 * A shared no-argument Kotlin function that does nothing and returns Unit. FollowFeedFragment
 * passes INSTANCE as the second action to commitOrElse when it removes an unfollowed author's
 * items.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final NoopAction INSTANCE = new NoopAction();

  public NoopAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Unit is returned to satisfy Function0 even though execute produces nothing.
    execute();
    return Unit.INSTANCE;
  }

  public final void execute() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68882).isSupported) {
      return;
    }
    // no ops
  }
}
