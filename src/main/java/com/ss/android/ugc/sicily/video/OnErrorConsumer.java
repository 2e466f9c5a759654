/*
 * Adapts an RxJava error channel to an optional Consumer<Throwable>. accept casts its argument to
 * Throwable and hands it to onError, which forwards it unless the callback is null.
 */
package com.ss.android.ugc.sicily.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class OnErrorConsumer<T> implements Consumer<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Consumer<Throwable> errorCallback;

  @Override
  public void accept(T t) throws Exception {
    // A non-Throwable argument makes this cast throw ClassCastException.
    onError((Throwable)t);
  }

  public final void onError(Throwable throwable) throws Exception {
    if (PatchProxy.proxy(new Object[] { throwable }, this, changeQuickRedirect, false, 68213).isSupported)
      return;
    // With a null callback the error is dropped.
    if (errorCallback != null) errorCallback.accept(throwable);
  }

  public OnErrorConsumer(Consumer<Throwable> consumer) {
      errorCallback = consumer;
  }
}
