/*
 * A swiper item UI whose overflow setting decides whether its view may draw beyond its parent.
 * Each overflow change reapplies the clip state. An attach listener, registered on the first
 * change, reapplies it whenever the view joins a window, because the work is skipped while the
 * view has no ViewGroup parent.
 */
package com.bytedance.ies.xelement.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.ui.view.UIView;

import java.lang.ref.WeakReference;

public final class LynxSwiperItemView
  extends UIView {
  private AttachStateListener mAttachStateListener;

  @Override
  public void setOverflow(int overflow) {
    super.setOverflow(overflow);
    // The null check keeps the listener registered once per item, however often overflow is set.
    if (mAttachStateListener == null) {
      mAttachStateListener = new AttachStateListener(this);
      mView.addOnAttachStateChangeListener(mAttachStateListener);
    }
    updateClipBounds();
  }
  
  // Lets the item draw outside its parent when overflow is enabled.
  public final void updateClipBounds() {
    if (mView.getParent() instanceof ViewGroup) {
      ViewParent viewParent = mView.getParent();
      ViewGroup viewGroup = (ViewGroup)viewParent;
      // Clipping is only ever turned off here; an overflow of 0 leaves the parent's setting as it
      // was.
      if (getOverflow() != 0)
        viewGroup.setClipChildren(false); 
      // The clip bounds are set on every call, whatever the overflow value, from the rect the base
      // class computes for overflow.
      ViewCompat.setClipBounds(mView, getBoundRectForOverflow());
    } 
  }
  
  public LynxSwiperItemView(j context) {
    super(context);
  }
  
  public static final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * A weak reference lets the UI object be collected while the view still holds this listener;
     * once it is cleared, an attach does nothing.
     */
    public WeakReference<LynxSwiperItemView> viewRef;
    
    @Override
    public void onViewAttachedToWindow(View view) {
      WeakReference<LynxSwiperItemView> weakReference = this.viewRef;
      LynxSwiperItemView lynxSwiperItemView = weakReference.get();
      if (lynxSwiperItemView != null)
        lynxSwiperItemView.updateClipBounds(); 
    }
    
    @Override
    public void onViewDetachedFromWindow(View view) {}
    
    public AttachStateListener(LynxSwiperItemView view) {
      this.viewRef = new WeakReference<LynxSwiperItemView>(view);
    }
  }
}
