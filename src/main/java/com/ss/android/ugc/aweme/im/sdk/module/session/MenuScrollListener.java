/*
 * Animates one row's swipe menu frame by frame. On each update it takes the animator's fraction
 * and interpolates a horizontal scroll from startX to endX for the content view. It then scrolls
 * each visible menu child by that same offset times its entry in ratios. Ratios are consumed in
 * order, one per visible child, so the list needs at least as many entries as there are visible
 * children.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedList;

 public final class MenuScrollListener implements ValueAnimator.AnimatorUpdateListener {
  public static ChangeQuickRedirect patchRedirect;
  public final ValueAnimator animator;
  public final View contentView;
  public final int startX;
  public final int endX;
  public final ViewGroup menuGroup;
  public final LinkedList ratios;
      @Override
      public final void onAnimationUpdate(ValueAnimator valueAnimator) {
         // When the patch proxy reports the call as supported, it replaces this frame's work.
         if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 22382).isSupported) {
            return;
   }

    float fraction = animator.getAnimatedFraction();
    View contentView = this.contentView;
    // Linear interpolation, e.g. startX 0, endX 100, fraction 0.25 gives a scroll of 25.
    int newScrollX = this.startX + (int) (fraction * (float)(this.endX - this.startX));
    contentView.scrollTo(newScrollX, 0);
    int childCount = this.menuGroup.getChildCount();
    int index = 0;

      for (int idx = 0; idx < childCount; ++idx) {
          float ratio;
          int space;
          View child = this.menuGroup.getChildAt(idx);
          if (child.getVisibility() == View.VISIBLE) {
              ratio = ((Number)ratios.get(index)).floatValue();
              space = this.startX;
              // With the same frame and a ratio of 0.4, this child scrolls to 10, so items nearer
              // the right edge trail the content.
              child.scrollTo((int)((space + (this.endX - space) * fraction) * ratio), 0);
              ++index;
          }
      }

     }

        public MenuScrollListener(ValueAnimator animator, View contentView, int startX, int endX, ViewGroup menuGroup, LinkedList ratios) {
            this.animator = animator;
            this.contentView = contentView;
            this.startX = startX;
            this.endX = endX;
            this.menuGroup = menuGroup;
            this.ratios = ratios;
        }
}
