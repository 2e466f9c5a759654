/*
 * Error consumer that accepts a Throwable and takes no action, so errors from a subscription that
 * uses it end here.
 */
package com.ss.android.ugc.sicily.combinepage.impl;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ThrowableIgnorer<T> implements Consumer<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * One shared instance serves every subscriber.
   */
  public static final ThrowableIgnorer IGNORER = new ThrowableIgnorer();

  @Override
  public void accept(T paramT) {
    // The cast means that only throwables may be passed in.
    ignoreError((Throwable)paramT);
  }

  public final void ignoreError(Throwable paramThrowable) {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramThrowable}, this, changeQuickRedirect, false, 46877);
    if(result.isSupported){return;}


  }
}
