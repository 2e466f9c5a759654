/*
 * Turns a successful stats response into a plain Runnable callback. accept casts the value to
 * EmptyBaseResponse, and onSuccess ignores the response content and just runs the callback when
 * one was given.
 */
package com.ss.android.ugc.sicily.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class OnSuccessConsumer<T> implements Consumer<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Runnable callback;

  @Override
  public void accept(T t) {
    // Any value that is not an EmptyBaseResponse fails this cast with ClassCastException.
    onSuccess((SicilyBffBasicClient.EmptyBaseResponse)t);
  }

  public final void onSuccess(SicilyBffBasicClient.EmptyBaseResponse emptyBaseResponse) {
    if (PatchProxy.proxy(new Object[] { emptyBaseResponse }, this, changeQuickRedirect, false, 68212).isSupported)
      return;
    // With a null callback, success is silently dropped.
    if (callback != null) callback.run();
  }

  public OnSuccessConsumer(Runnable runnable) {
      callback = runnable;
  }
}
