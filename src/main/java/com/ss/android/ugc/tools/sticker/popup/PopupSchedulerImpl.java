/*
 * Drives the host popup's show and hide animations and its dismissal. animate builds a
 * ScaleAnimatorController on first use from the current overshoot and durations. Any hide sets the
 * dismissing flag, and while that flag is set, scheduleHide and scheduleDismiss return at once
 * until setDismissing(false) clears it. scheduleHide leaves the final dismiss to the animator's
 * end listener, while scheduleDismiss dismisses immediately.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PopupSchedulerImpl implements PopupScheduler {
    public static ChangeQuickRedirect redirect;
    public BubbleAnimation animator;
    public long autoHideDelay;
    /**
     * Set true by every hide in animate, and cleared only through setDismissing.
     */
    public boolean dismissing;
    /**
     * No setter; each hide lasts 200 ms unless a custom animator is installed.
     */
    public long hideDuration;
    public Runnable hideRunnable;
    public final PopupHost host;
    public boolean overshoot;
    public long showDuration;

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public long getAutoHideDelay() {
        return this.autoHideDelay;
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public Runnable getHideRunnable() {
        return this.hideRunnable;
    }

    public void cancelAnimation() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 71005).isSupported) {
            return;
        }
        BubbleAnimation bubbleAnimation = this.animator;
        // Null before the first animate call unless setAnimator supplied one, in which case
        // nothing needs cancelling.
        if (bubbleAnimation != null) {
            bubbleAnimation.cancelAnimation();
        }
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void scheduleHide() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 71004).isSupported || this.dismissing) {
            return;
        }
        // The layout's popup X value is what is passed on as the gravity argument.
        animate(false, this.host.getLayout().getPopupX());
        // Drops any pending post of hideRunnable on the content view, so it cannot start a second
        // hide later.
        this.host.getContentView().removeCallbacks(this.hideRunnable);
        // The offset and padding are reset to 0 so the next show starts from the default layout.
        this.host.getLayout().setLayoutOffsetY(0);
        this.host.getLayout().setLayoutPaddingBottom(0);
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void scheduleDismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 71006).isSupported || this.dismissing) {
            return;
        }
        PopupHost popupHost = this.host;
        BubbleLayout bubble = popupHost.getArrow().getBubble();
        if (bubble != null) {
            // The bubble disappears at once, with no scale-out.
            bubble.setVisibility(View.GONE);
        }
        // Cancelling removes the animator's listeners first, so a hide still in progress cannot
        // call dismiss a second time after the one below.
        cancelAnimation();
        this.host.getContentView().removeCallbacks(this.hideRunnable);
        this.host.getLayout().setLayoutOffsetY(0);
        this.host.getLayout().setLayoutPaddingBottom(0);
        this.host.dismiss();
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void setShowDuration(long duration) {
        this.showDuration = duration;
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void setAutoHideDelay(long duration) {
        this.autoHideDelay = duration;
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void setOvershoot(boolean overshoot) {
        this.overshoot = overshoot;
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void setDismissing(boolean dismissing) {
        this.dismissing = dismissing;
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void setAnimator(BubbleAnimation bubbleAnimation) {
        this.animator = bubbleAnimation;
    }

    public PopupSchedulerImpl(PopupHost host) {
        this.host = host;
        // Durations are in milliseconds because the animator hands them to
        // AnimatorSet.setDuration: a show scales in over 800 ms.
        this.showDuration = 800L;
        this.hideDuration = 200L;
        this.autoHideDelay = 7000L;
        // Runs the same hide as scheduleHide but skips the dismissing check, the callback removal
        // and the offset reset.
        this.hideRunnable = new Runnable() {
            public static ChangeQuickRedirect redirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, redirect, false, 71002).isSupported) {
                    return;
                }
                PopupSchedulerImpl.this.animate(false, PopupSchedulerImpl.this.host.getLayout().getPopupX());
            }
        };
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupScheduler
    public void animate(boolean visible, int gravity) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), Integer.valueOf(gravity)}, this, redirect, false, 71003).isSupported) {
            return;
        }
        if (!visible) {
            // Set before the animation starts, so a scheduleHide or scheduleDismiss arriving
            // mid-animation returns early.
            this.dismissing = true;
        }
        if (this.animator == null) {
            // Overshoot and durations are copied into final fields now; later setter calls do not
            // reach this animator.
            this.animator = new ScaleAnimatorController(this.overshoot, this.showDuration, this.hideDuration, this.host);
        }
        if (visible) {
            this.animator.animateShow(this.host.getArrow().getBubble(), gravity, null);
        } else {
            // Hide order: the animator's own listener sets the bubble GONE and dismisses the host,
            // then this callback runs and cancelAnimation nulls its set.
            this.animator.animateHide(this.host.getArrow().getBubble(), gravity, new BubbleAnimation.AnimationCallback() {
                public static ChangeQuickRedirect redirect;

                @Override // com.ss.android.ugc.tools.sticker.popup.BubbleAnimation.AnimationCallback
                public void onAnimationStart() {
                }

                @Override // com.ss.android.ugc.tools.sticker.popup.BubbleAnimation.AnimationCallback
                public void onAnimationEnd() {
                    if (PatchProxy.proxy(new Object[0], this, redirect, false, 71001).isSupported) {
                        return;
                    }
                    PopupSchedulerImpl.this.cancelAnimation();
                }
            });
        }
    }
}
