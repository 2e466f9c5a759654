/*
 * A ViewPager for the banner whose touch paging can be switched off through the scrollable flag,
 * and which asks its adapter to refresh its pages on a later pass of the UI thread once it is
 * attached to a window.
 */
package com.bytedance.ies.xelement.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewPager viewPager = this;
    // Posting defers the refresh until after the attach call returns, and reading the adapter
    // inside the runnable means the adapter present at run time is used and a null one is skipped.
    viewPager.post(new Runnable() {
      @Override
      public void run() {
        if (BannerViewPager.this.getAdapter() != null) {
          BannerViewPager.this.getAdapter().notifyDataSetChanged();
        }
      }
    });
  }
  
  /**
   * Public and true by default; both touch overrides consult it, and false makes the pager neither
   * intercept nor handle any touch.
   */
  public boolean scrollable = true;
  
  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }
  
  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }
  
  public BannerViewPager(Context context) {
    super(context);
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // A pager still on item 0 with no child views declines the event, so it passes on instead of
    // starting a drag.
    if (this.scrollable)
      return (getCurrentItem() == 0 && getChildCount() == 0) ? false : super.onInterceptTouchEvent(event); 
    return false;
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (this.scrollable) {
      if (getCurrentItem() == 0 && getChildCount() == 0)
        return false; 
      // Exceptions from the pager's own touch handling are printed, and the event is then reported
      // as not handled.
      try {
        return super.onTouchEvent(event);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } 
    return false;
  }
}
