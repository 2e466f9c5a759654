/*
 * Applies one frame of the detail-expand animation started by
 * RedPacketAnimator.animateDetailExpand, turning the animator's named float values into layout
 * changes. On each frame it resizes the detail container and sets margins that keep it centred in
 * its final bounds. It also moves the source cancel button and bottom bar and resizes the bar. For
 * a RedPacketOpenPanel source it scales and lifts the header about its centre. A missing named
 * value throws TypeCastException, so the animator must carry every name read here. The header pair
 * is read only in the open-panel case, which matches what animateDetailExpand supplies.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketOpenPanel;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class ResizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect quickRedirect;
    public final DetailPanelInfo detailInfo;
    public final FromPanelInfo fromInfo;
    /**
     * Despite their names, these two fields receive the container's final height and width from
     * animateDetailExpand, and the margins are measured against them.
     */
    public final float startHeight;
    public final float startWidth;

    public ResizeUpdateListener(float f, float f2, DetailPanelInfo detailPanelInfo, FromPanelInfo fromPanelInfo) {
        this.startWidth = f;
        this.startHeight = f2;
        this.detailInfo = detailPanelInfo;
        this.fromInfo = fromPanelInfo;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 25760).isSupported) {
            return;
        }
        Object animatedValue = valueAnimator.getAnimatedValue("detail_width");
        if (animatedValue != null) {
            // Animated sizes are cut to whole pixels before they go into layout params.
            int floatValue = (int) ((Float) animatedValue).floatValue();
            Object animatedValue2 = valueAnimator.getAnimatedValue("detail_height");
            if (animatedValue2 != null) {
                int floatValue2 = (int) ((Float) animatedValue2).floatValue();
                float f = 2;
                // Margins keep the resized container centered within its final bounds.
                float f2 = (this.startWidth - floatValue) / f;
                // Example: final size 600x800 and a current frame of 400x500 give a left margin of
                // (600-400)/2 = 100 and a top margin of (800-500)/2 = 150. Both reach 0 when the
                // frame reaches the final size.
                float f3 = (this.startHeight - floatValue2) / f;
                ViewGroup.LayoutParams layoutParams = this.detailInfo.container.getLayoutParams();
                if (layoutParams != null) {
                    // The cast requires the container's parent to give it margin-capable layout
                    // params.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.width = floatValue;
                    marginLayoutParams.height = floatValue2;
                    marginLayoutParams.leftMargin = (int) f2;
                    marginLayoutParams.topMargin = (int) f3;
                    this.detailInfo.container.setLayoutParams(marginLayoutParams);
                    Object animatedValue3 = valueAnimator.getAnimatedValue("bottom_trans_y");
                    if (animatedValue3 != null) {
                        float floatValue3 = ((Float) animatedValue3).floatValue();
                        Object animatedValue4 = valueAnimator.getAnimatedValue("bottom_height");
                        if (animatedValue4 != null) {
                            float floatValue4 = ((Float) animatedValue4).floatValue();
                            Object animatedValue5 = valueAnimator.getAnimatedValue("bottom_width");
                            if (animatedValue5 != null) {
                                float floatValue5 = ((Float) animatedValue5).floatValue();
                                // The cancel button and the bottom bar share one offset, so they
                                // move down together.
                                this.fromInfo.cancelBtn.setTranslationY(floatValue3);
                                this.fromInfo.bottomLayout.setTranslationY(floatValue3);
                                // The bar's size moves from its own width and height to the
                                // container width and the bottom-height dimension.
                                ViewGroup.LayoutParams layoutParams2 = this.fromInfo.bottomLayout.getLayoutParams();
                                layoutParams2.width = (int) floatValue5;
                                layoutParams2.height = (int) floatValue4;
                                this.fromInfo.bottomLayout.setLayoutParams(layoutParams2);
                                if (this.fromInfo.panel instanceof RedPacketOpenPanel) {
                                    Object animatedValue6 = valueAnimator.getAnimatedValue("header_scale");
                                    if (animatedValue6 != null) {
                                        float floatValue6 = ((Float) animatedValue6).floatValue();
                                        Object animatedValue7 = valueAnimator.getAnimatedValue("header_trans_y");
                                        if (animatedValue7 != null) {
                                            float floatValue7 = ((Float) animatedValue7).floatValue();
                                            View headerLayout = this.fromInfo.headerLayout;
                                            headerLayout.setTranslationY(floatValue7);
                                            headerLayout.setScaleX(floatValue6);
                                            headerLayout.setScaleY(floatValue6);
                                            // Pivots at the centre make the header scale evenly
                                            // around its middle. Pivot and scale both take effect
                                            // at the next draw, so setting the pivot after the
                                            // scale is fine.
                                            headerLayout.setPivotX(headerLayout.getWidth() / f);
                                            headerLayout.setPivotY(headerLayout.getHeight() / f);
                                            return;
                                        }
                                        throw new TypeCastException("null cannot be cast to non-null type");
                                    }
                                    throw new TypeCastException("null cannot be cast to non-null type");
                                }
                                // Any other panel type leaves the header untouched.
                                return;
                            }
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        // Reached when detail_width is absent; each nested throw above likewise marks one missing
        // value or missing container params.
        throw new TypeCastException("null cannot be cast to non-null type");
    }
}
