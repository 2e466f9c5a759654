/*
 * Adapts an RxJava error Consumer: accept casts each item to Throwable and passes it to onError,
 * which hands it to PatchProxy.proxy and does nothing else with it.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ErrorConsumer<T> implements Consumer {
  public static ChangeQuickRedirect quickRedirect;

  public static final ErrorConsumer INSTANCE = new ErrorConsumer();

  public final void onError(Throwable th) {
    PatchProxy.proxy(new Object[] {th}, this, quickRedirect, false, 68991);
  }

  @Override
  public void accept(Object th) {
    onError((Throwable) th);
  }
}
