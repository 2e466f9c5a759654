/*
 * Adapts a Kotlin no-argument function to Runnable so it can be posted to a View; run just invokes
 * the stored function.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.item;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class FunctionRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Function0 action;

  public FunctionRunnable(Function0 action) {
    this.action = action;
  }
  @Override
  public final void run() {
    // When PatchProxy reports the call as supported, the stored function is not invoked.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28319).isSupported) return;
    Function0 action = this.action;
    action.invoke();
  }
}
