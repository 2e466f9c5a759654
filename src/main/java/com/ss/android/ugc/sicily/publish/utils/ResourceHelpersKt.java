/*
 * Converts dp to pixels and loads colours and strings through the application context held by
 * AppInfo2.instance. Every call reads that context, so it must be set up before any of these
 * helpers run.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

@Metadata
public final class ResourceHelpersKt
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final int dpToPx(float dp)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { Float.valueOf(dp) }, null, changeQuickRedirect, true, 64738);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // The product is truncated toward zero rather than rounded: density 2.75 at 10 dp gives 27.5,
    // which returns as 27, and any value under one pixel becomes 0.
    return (int)(AppInfo2.instance.getContext().getResources().getDisplayMetrics().density * dp);
  }
  
  public static final int dpToPx(int dp)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(dp) }, null, changeQuickRedirect, true, 64739);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // This uses the same formula as the float overload. The int is widened to float before
    // multiplying, so 3 dp at density 1.5 gives 4.5 and returns 4.
    return (int)(AppInfo2.instance.getContext().getResources().getDisplayMetrics().density * dp);
  }
  
  public static final int getColor4(int colorRes)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(colorRes) }, null, changeQuickRedirect, true, 64740);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // Resources.getColor throws Resources.NotFoundException when colorRes is not a valid colour
    // id.
    return AppInfo2.instance.getContext().getResources().getColor(colorRes);
  }
  
  public static final String getString6(int stringRes)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(stringRes) }, null, changeQuickRedirect, true, 64741);
    if (proxyResult.isSupported) {
      return (String)proxyResult.result;
    }
    return AppInfo2.instance.getContext().getResources().getString(stringRes);
  }
}
