/*
 * Adapts a Kotlin Function0 into a Runnable so it can be posted to an Android Handler. run invokes
 * the callback and discards its result, unless a supported proxy result ends it first.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;

public final class DelayedCallback implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final Function0<?> callback;
  
  public DelayedCallback(Function0<?> callback) {
    this.callback = callback;
  }
  
  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6844).isSupported)
      return; 
    this.callback.invoke();
  }
}
