/*
 * Wraps a single View and exposes its Context. getContext reads the context from the view on each
 * call unless PatchProxy supplies a result.
 */
package com.ss.android.ugc.sicily.slides.model;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ViewContext {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Final, so a ViewContext always refers to the view it was constructed with.
   */
  public final View view;

  public ViewContext(View view) {
    this.view = view;
  }

  public final Context getContext() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67301);
    if (proxy.isSupported) {
      return (Context) proxy.result;
    }
    return this.view.getContext();
  }
}
