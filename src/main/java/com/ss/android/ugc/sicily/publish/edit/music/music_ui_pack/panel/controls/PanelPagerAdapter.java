/*
 * Pager adapter that shows a list of views that are already built, one view per page. setViews
 * replaces that list and calls notifyDataSetChanged. instantiateItem attaches the view at a
 * position to the container and returns the view itself as the page key, so isViewFromObject just
 * compares the two and destroyItem detaches that same object. Each method first calls PatchProxy,
 * and when it reports isSupported the method returns that result instead of running its own body.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.controls;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PanelPagerAdapter extends PagerAdapter {
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * Backing list of pages: the count and every page come from it, and it is only replaced as a
   * whole through setViews.
   */
  public final List<View> views = new ArrayList<View>();
  
  public final void setViews(List<? extends View> paramList) {
    if (PatchProxy.proxy(new Object[] { paramList }, this, patchRedirect, false, 59966).isSupported)
      return; 
    // An empty list is ignored, so the previous pages stay and no refresh happens; a null list
    // throws here.
    if (paramList.isEmpty())
      return; 
    this.views.clear();
    this.views.addAll(paramList);
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59963);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : this.views.size();
  }
  
  // POSITION_NONE, so pages are rebuilt whenever the data set changes.
  @Override
  public int getItemPosition(Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, patchRedirect, false, 59967);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : -2;
  }
  
  @Override
  public boolean isViewFromObject(View paramView, Object paramObject) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramView, paramObject }, this, patchRedirect, false, 59965);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : Intrinsics.areEqual(paramView, paramObject);
  }
  
  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt) }, this, patchRedirect, false, 59964);
    if (patchProxyResult.isSupported)
      return patchProxyResult.result; 
    // The view must not already have a parent, or addView fails; destroyItem removing it keeps
    // that true for the next instantiation.
    View view = this.views.get(paramInt);
    paramViewGroup.addView(view);
    return view;
  }
  
  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
    if (PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt), paramObject }, this, patchRedirect, false, 59962).isSupported)
      return; 
    paramViewGroup.removeView((View)paramObject);
  }
}
