/*
 * Holds two view helpers. One tests visibility, requiring VISIBLE state and some visible area. The
 * other looks up a string resource through the host Application and falls back to "" when there is
 * none.
 */
package com.bytedance.bdp.appbase.page;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpContextService;

import kotlin.Metadata;

@Metadata
public final class AppViewUtils {
  public static final AppViewUtils instance = new AppViewUtils();
  
  public static final Rect visibleRect = new Rect();
  
  public static final boolean isViewVisible(View paramView) {
    if (paramView == null)
      return false; 
    // INVISIBLE and GONE both return false before measuring; getLocalVisibleRect then reports
    // whether any part of the view is visible.
    if (paramView.getVisibility() != View.VISIBLE)
      return false; 
    // The shared rect is guarded so concurrent callers do not overwrite each other's result.
    synchronized (visibleRect) {
      boolean bool = paramView.getLocalVisibleRect(visibleRect);
      return bool;
    } 
  }
  
  public static final String getResourceString(int param1Int) {
    String str;
    Application application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
    if (application != null) {
      // An id missing from the resources makes getString throw Resources.NotFoundException rather
      // than yield "".
      str = application.getResources().getString(param1Int);
    } else {
      str = "";
    } 
    return str;
  }
}
