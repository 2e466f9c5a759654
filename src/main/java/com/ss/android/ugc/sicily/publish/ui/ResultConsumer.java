/*
 * Turns a Kotlin one-argument function into an RxJava Consumer: accept forwards each received
 * value to the function unchanged. A supported PatchProxy result makes accept return without
 * calling it.
 */
package com.ss.android.ugc.sicily.publish.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ResultConsumer<T> implements Consumer<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Function1<? super T, Unit> action;

  public ResultConsumer(Function1<? super T, Unit> paramFunction1) {
    this.action = paramFunction1;
  }

  public final void accept(T paramT) {
    if (PatchProxy.proxy(new Object[] { paramT }, this, changeQuickRedirect, false, 64499).isSupported)
      return; 
    this.action.invoke(paramT);
  }
}
