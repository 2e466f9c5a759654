/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each value given to accept goes to
 * the stored callback, and the callback's return value is dropped.
 */
package com.ss.android.ugc.sicily.publish.album.ui;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class InvokeConsumer implements Consumer {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Function1 callback;

  public InvokeConsumer(Function1 paramFunction1) {
    this.callback = paramFunction1;
  }

  @Override
  public final void accept(Object paramObject) {
    // When the patch proxy reports the call as supported, the callback is not invoked at all.
    if (PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 54849).isSupported)
      return;
    this.callback.invoke(paramObject);
  }
}
