/*
 * Animator listener that switches panel visibility around the detail-expand animation started by
 * RedPacketAnimator.animateDetailExpand. At the start it shows the detail container and hides the
 * container's bottom layout. For a RedPacketOverDuePanel source it also hides the source header
 * and the optional background. At the end it clears the source panel's container and shows the
 * detail bottom layout again.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketOverDuePanel;

import kotlin.Metadata;

@Metadata
public final class DetailVisibilityListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    public final DetailPanelInfo detailInfo;
    public final FromPanelInfo fromInfo;

    public DetailVisibilityListener(DetailPanelInfo detailPanelInfo, FromPanelInfo fromPanelInfo) {
        this.detailInfo = detailPanelInfo;
        this.fromInfo = fromPanelInfo;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 25762).isSupported) {
            return;
        }
        // Clearing waits until the end, so the source panel's views stay in place while
        // ResizeUpdateListener moves and resizes them frame by frame.
        this.fromInfo.panel.clearContainer();
        this.detailInfo.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 25761).isSupported) {
            return;
        }
        // animateDetailExpand left the container INVISIBLE while it read the target size; the
        // container becomes visible as soon as the resize frames begin.
        this.detailInfo.container.setVisibility(View.VISIBLE);
        this.detailInfo.bottomLayout.setVisibility(View.GONE);
        if (this.fromInfo.panel instanceof RedPacketOverDuePanel) {
            this.fromInfo.headerLayout.setVisibility(View.GONE);
            View deepBgView = this.fromInfo.deepBgView;
            // deepBgView may be null, so it is hidden only when it is present.
            if (deepBgView != null) {
                deepBgView.setVisibility(View.GONE);
            }
        }
    }
}
