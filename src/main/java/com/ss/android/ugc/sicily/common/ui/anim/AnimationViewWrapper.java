/*
 * Exposes a wrapped View's pivot, scale, translation and size as plain getter and setter pairs.
 * Every accessor first offers the call to PatchProxy with its arguments and a distinct integer
 * constant. When the result reports isSupported, a getter returns the unboxed proxy.result and a
 * setter returns without touching the view. Otherwise the call goes straight to the View. Width
 * and height are the exception: they are written through the layout params, while the getters read
 * the laid-out size.
 */
package com.ss.android.ugc.sicily.common.ui.anim;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class AnimationViewWrapper {
  /**
   * Static and shared by every instance; each accessor passes it to PatchProxy.proxy along with
   * its own constant.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final View view;

  public final View getView() {
    return view;
  }

  public final float getPivotX() {
    // When the proxy handles the call, result must hold a Float, or the cast below throws
    // ClassCastException.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48220);
    if (proxy.isSupported)
      return ((Float)proxy.result).floatValue();
    return view.getPivotX();
  }

  public final void setPivotX(float pivotX) {
    if (PatchProxy.proxy(new Object[] { Float.valueOf(pivotX) }, this, changeQuickRedirect, false, 48216).isSupported)
      return;
    view.setPivotX(pivotX);
  }

  public final float getPivotY() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48221);
    if (proxy.isSupported)
      return ((Float)proxy.result).floatValue();
    return view.getPivotY();
  }

  public final void setPivotY(float pivotY) {
    if (PatchProxy.proxy(new Object[] { Float.valueOf(pivotY) }, this, changeQuickRedirect, false, 48212).isSupported)
      return;
    view.setPivotY(pivotY);
  }

  public final float getScaleX() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48223);
    if (proxy.isSupported)
      return ((Float)proxy.result).floatValue();
    return view.getScaleX();
  }

  public final void setScaleX(float scaleX) {
    if (PatchProxy.proxy(new Object[] { Float.valueOf(scaleX) }, this, changeQuickRedirect, false, 48214).isSupported)
      return;
    view.setScaleX(scaleX);
  }

  public final float getScaleY() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48224);
    if (proxy.isSupported)
      return ((Float)proxy.result).floatValue();
    return view.getScaleY();
  }

  public final void setScaleY(float scaleY) {
    if (PatchProxy.proxy(new Object[] { Float.valueOf(scaleY) }, this, changeQuickRedirect, false, 48211).isSupported)
      return;
    view.setScaleY(scaleY);
  }

  public final float getTranslationX() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48210);
    if (proxy.isSupported)
      return ((Float)proxy.result).floatValue();
    return view.getTranslationX();
  }

  public final void setTranslationX(float translationX) {
    if (PatchProxy.proxy(new Object[] { Float.valueOf(translationX) }, this, changeQuickRedirect, false, 48219).isSupported)
      return;
    view.setTranslationX(translationX);
  }

  public final float getTranslationY() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48215);
    if (proxy.isSupported)
      return ((Float)proxy.result).floatValue();
    return view.getTranslationY();
  }

  public final void setTranslationY(float translationY) {
    if (PatchProxy.proxy(new Object[] { Float.valueOf(translationY) }, this, changeQuickRedirect, false, 48209).isSupported)
      return;
    view.setTranslationY(translationY);
  }

  /**
   * Reads the size from the last layout pass in pixels, so after setWidth(200) this still returns
   * the old width until the view is laid out again.
   */
  public final int getWidth() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48218);
    if (proxy.isSupported)
      return ((Integer)proxy.result).intValue();
    return view.getWidth();
  }

  public final void setWidth(int width) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(width) }, this, changeQuickRedirect, false, 48213).isSupported)
      return;
    // Requires the view to already have layout params, for example from being added to a parent;
    // the width is written into that same params object.
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.width = width;
    // Setting the params back is what requests a new layout; changing the field alone would not
    // resize the view.
    view.setLayoutParams(layoutParams);
  }

  public final int getHeight() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48222);
    if (proxy.isSupported)
      return ((Integer)proxy.result).intValue();
    return view.getHeight();
  }

  public final void setHeight(int height) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(height) }, this, changeQuickRedirect, false, 48217).isSupported)
      return;
    // Same rule as setWidth: the view must already carry layout params.
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = height;
    view.setLayoutParams(layoutParams);
  }

  /**
   * The wrapper keeps only this reference, so every value it reads or writes lives on the given
   * view.
   */
  public AnimationViewWrapper(View view) {
    this.view = view;
  }
}
