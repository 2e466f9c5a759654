/*
 * Small helpers for null fallbacks and for showing a long-text CustomToast only when there is
 * something to show.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ToastUtilsKt
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final <T> T firstNonNull(T value, T fallback)
  {
    if (value == null) {
      return fallback;
    }
    return value;
  }
  
  public static final void showToast(Context context, String message)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, message }, null, changeQuickRedirect, true, 64719);
    if (proxyResult.isSupported) {
      return;
    }
    if (message != null) {
      // showToast filters only null; blank text is filtered one step later.
      showToastIfNotEmpty(message, context);
    }
  }
  
  public static final void showToastIfNotEmpty(String message, Context context)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { message, context }, null, changeQuickRedirect, true, 64720);
    if (proxyResult.isSupported) {
      return;
    }
    // isBlank also rejects whitespace-only text such as "  ", which CustomToast.show would let
    // through because it checks only for emptiness.
    if (message != null && !kotlin.text.StringsKt.isBlank((CharSequence)message)) {
      CustomToast.makeLongText(context, message).show();
    }
  }
  
  public static final <T> T valueIfTrue(boolean condition, T value)
  {
    // Returns null whenever condition is false, whatever value is.
    return !condition ? null : value;
  }
}
