/*
 * Sets a layout's height on each animation frame by linear interpolation between a fixed start and
 * a fixed target height, using the animator's value from 0 to 1 as the fraction.
 * HalfChatController builds one with the sheet layout's current height and the root view's
 * measured height.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class LayoutHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final int val$initialHeight;
  public final ViewGroup.LayoutParams val$layoutParams;
  public final LinearLayout val$layout;
  public final int val$targetHeight;

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    if (PatchProxy.proxy(new Object[] { animator }, this, changeQuickRedirect, false, 20900)
        .isSupported) {
      return;
    }
    Object animatedValue = animator.getAnimatedValue();
    // The animator is built with ofFloat, so this value is always a Float.
    if (animatedValue == null) {
      throw new TypeCastException("null cannot be cast to non-null type");
    }

    float fraction = ((Float) animatedValue).floatValue();
    ViewGroup.LayoutParams params = this.val$layoutParams;
    int initialHeight = this.val$initialHeight;
    // With a start of 600 and a target of 1800, a fraction of 0.25 gives 600 + (int)(1200 × 0.25)
    // = 900; a fraction of 1.0 lands exactly on 1800.
    params.height = initialHeight + (int) ((float) (this.val$targetHeight - initialHeight) * fraction);
    String heightLog = " combineAnimator  layoutParams.height" + this.val$layoutParams.height;
    // The params are set back on the layout so the new height is applied; changing the field alone
    // does not relayout the view.
    this.val$layout.setLayoutParams(this.val$layoutParams);
  }

  public LayoutHeightUpdater(ViewGroup.LayoutParams layoutParams, int initialHeight, int targetHeight,
                             LinearLayout layout) {
    this.val$layoutParams = layoutParams;
    this.val$initialHeight = initialHeight;
    this.val$targetHeight = targetHeight;
    this.val$layout = layout;
  }
}
