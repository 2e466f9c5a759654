/*
 * Has the same shape as ErrorConsumer: an RxJava Consumer whose accept casts to Throwable and
 * forwards to onError, which only passes the throwable to PatchProxy.proxy. FollowFeedFragment
 * uses INSTANCE as the error handler for its follow-state subscription.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ErrorLogger<T> implements Consumer {
  public static ChangeQuickRedirect quickRedirect;

  public static final ErrorLogger INSTANCE = new ErrorLogger();

  public final void onError(Throwable th) {
    PatchProxy.proxy(new Object[] {th}, this, quickRedirect, false, 68885);
  }

  @Override
  public void accept(Object th) {
    onError((Throwable) th);
  }
}
