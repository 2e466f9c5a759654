/*
 * Adapts a Kotlin one-argument function into an Android click listener, so each click passes the
 * clicked view straight to the stored function. When PatchProxy reports the call as supported, the
 * function is skipped.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ClickListenerAdapter implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Function1<? super View, Unit> action;

  public ClickListenerAdapter(Function1<? super View, Unit> paramFunction1) {
    this.action = paramFunction1;
  }

  public final void onClick(View paramView) {
    if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 64498).isSupported)
      return; 
    this.action.invoke(paramView);
  }
}
