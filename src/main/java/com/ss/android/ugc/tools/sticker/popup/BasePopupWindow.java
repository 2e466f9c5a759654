/*
 * Shows a bubble-style popup by holding four helper objects, for layout, arrow, show/hide timing
 * and system UI flags, and forwarding each interface method to the matching one. The helpers are
 * built in the constructor and get this window back as their host. The scheduler's hide and
 * dismiss paths call back into getLayout, getArrow, getContentView and dismiss here. Most methods
 * first call PatchProxy.proxy and, when it reports isSupported, return its result instead of
 * running their own body. A content view must be set before measureContent, the size getters or
 * the scheduler paths run, since they all call getContentView.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.DisplayUtils;

public abstract class BasePopupWindow extends PopupWindow implements ArrowController, BubbleStyle, PopupHost, PopupScheduler, PopupSystemUi {
    public static ChangeQuickRedirect redirect;
    /**
     * Static, so one value is shared by every popup and rewritten by each constructor call from
     * that activity's density; at density 3.0, 3 dp gives (int) (9 + 0.5) = 9 pixels.
     */
    public static int arrowSpacing;
    /**
     * Requested content size in pixels. measureContent uses it only when both width and height are
     * non-zero. getContentHeight and getContentWidth never read these fields; they report the
     * view's last measured size.
     */
    public int contentHeight;
    public int contentWidth;
    /**
     * Delegates set in the constructor. The forwarding methods below dereference them without null
     * checks, so replacing one with null makes those calls throw.
     */
    public BubbleStyle layout;
    public ArrowController arrow;
    public Activity activity;
    public PopupScheduler scheduler;
    public PopupSystemUi systemUi;

    @Override
    public PopupSystemUi getSystemUi() {
        return systemUi;
    }

    @Override
    public ArrowController getArrow() {
        return arrow;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public BubbleStyle getLayout() {
        return layout;
    }

    @Override
    public void animate(boolean show, int gravity) {
        // The scheduler sets its dismissing flag on any hide. It builds its scale animator on
        // first use from the overshoot and durations set so far.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0), gravity}, this, redirect, false, 70970).isSupported) {
            return;
        }
        scheduler.animate(show, gravity);
    }

    @Override
    public void resetArrow() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 70964).isSupported) {
            return;
        }
        // The constructor calls this when autoResetArrow is true, after arrow has been created.
        arrow.resetArrow();
    }

    @Override
    public int getPopupX() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70967);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return layout.getPopupX();
    }

    @Override
    public int getPopupY() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70957);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return layout.getPopupY();
    }

    @Override
    public BubbleLayout getBubble() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 71000);
        if (proxy.isSupported) {
            return (BubbleLayout) proxy.result;
        }
        return arrow.getBubble();
    }

    @Override
    public int getAnchorWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70995);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return layout.getAnchorWidth();
    }

    @Override
    public int getAnchorHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70974);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return layout.getAnchorHeight();
    }

    /**
     * Adds only the redirect check. ScaleAnimatorController calls this when a hide animation ends,
     * and PopupSchedulerImpl.scheduleDismiss calls it directly with no animation.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 70954).isSupported) {
            return;
        }
        super.dismiss();
    }

    @Override
    public int getMaxWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70988);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return layout.getMaxWidth();
    }

    @Override
    public void scheduleHide() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 70953).isSupported) {
            return;
        }
        // Animated path: the host is dismissed later, by the animator's end listener. Ignored
        // while the scheduler is already dismissing.
        scheduler.scheduleHide();
    }

    @Override
    public void scheduleDismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 70960).isSupported) {
            return;
        }
        // Immediate path: the bubble is set GONE and the window dismissed without a hide
        // animation.
        scheduler.scheduleDismiss();
    }

    @Override
    public void applySystemUi() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 70979).isSupported) {
            return;
        }
        systemUi.applySystemUi();
    }

    @Override
    public long getAutoHideDelay() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70959);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return scheduler.getAutoHideDelay();
    }

    @Override
    public Runnable getHideRunnable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70997);
        if (proxy.isSupported) {
            return (Runnable) proxy.result;
        }
        return scheduler.getHideRunnable();
    }

    @Override
    public boolean isAnimating() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70978);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Answered by the layout helper, not by the scheduler that runs the animations.
        return layout.isAnimating();
    }

    public int getContentHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70972);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 0 until the content view has been measured, for example by measureContent.
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70991);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return getContentView().getMeasuredWidth();
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.BubbleStyle
    public boolean isCentered() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 70961);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return layout.isCentered();
    }

    public void measureContent() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 70955).isSupported) {
            return;
        }
        // Both requested sizes must be non-zero to force a size. For example, contentWidth 300
        // with contentHeight 0 still takes the screen-bounded branch.
        if (this.contentWidth == 0 || this.contentHeight == 0) {
            // AT_MOST lets the content pick its own size, capped at the screen width and height.
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(getContentView().getContext()), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenHeight(getContentView().getContext()), View.MeasureSpec.AT_MOST));
        } else {
            // EXACTLY forces the measured size to the requested pixels, even if the content wants
            // more or less.
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(this.contentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.contentHeight, View.MeasureSpec.EXACTLY));
        }
    }

    public void setArrowSize(int pixel) {
        // Writes a static field of BubbleLayout, so it changes the arrow size for every bubble. It
        // skips the redirect check the other methods make.
        BubbleLayout.arrowSize = pixel;
    }

    @Override
    public void setLayoutPaddingBottom(int value) {
        if (PatchProxy.proxy(new Object[]{value}, this, redirect, false, 70992).isSupported) {
            return;
        }
        layout.setLayoutPaddingBottom(value);
    }

    @Override
    public void setLayoutOffsetX(int offsetX) {
        if (PatchProxy.proxy(new Object[]{offsetX}, this, redirect, false, 70999).isSupported) {
            return;
        }
        layout.setLayoutOffsetX(offsetX);
    }

    @Override
    public void setLayoutGravity(int gravity) {
        if (PatchProxy.proxy(new Object[]{gravity}, this, redirect, false, 70977).isSupported) {
            return;
        }
        layout.setLayoutGravity(gravity);
    }

    @Override
    public int measureLayoutOffset(int gravity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gravity}, this, redirect, false, 70962);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return layout.measureLayoutOffset(gravity);
    }

    @Override
    public void setLayoutPaddingTop(int value) {
        if (PatchProxy.proxy(new Object[]{value}, this, redirect, false, 70993).isSupported) {
            return;
        }
        layout.setLayoutPaddingTop(value);
    }

    @Override
    public void setLayoutOffsetY(int offsetY) {
        if (PatchProxy.proxy(new Object[]{offsetY}, this, redirect, false, 70975).isSupported) {
            return;
        }
        layout.setLayoutOffsetY(offsetY);
    }

    @Override
    public void setDismissing(boolean isDismiss) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isDismiss ? (byte) 1 : (byte) 0)}, this, redirect, false, 70986).isSupported) {
            return;
        }
        scheduler.setDismissing(isDismiss);
    }

    @Override
    public void setShowDuration(long delay) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(delay)}, this, redirect, false, 70984).isSupported) {
            return;
        }
        // Takes effect only if called before the scheduler creates its animator, because
        // ScaleAnimatorController keeps the duration in a final field.
        scheduler.setShowDuration(delay);
    }

    @Override
    public void setAutoHideDelay(long delay) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(delay)}, this, redirect, false, 70968).isSupported) {
            return;
        }
        scheduler.setAutoHideDelay(delay);
    }

    @Override
    public void setOvershoot(boolean isOvershoot) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isOvershoot ? (byte) 1 : (byte) 0)}, this, redirect, false, 70980).isSupported) {
            return;
        }
        // Like setShowDuration, this reaches the animation only when set before the first animate
        // call creates the animator.
        scheduler.setOvershoot(isOvershoot);
    }

    @Override
    public void setSystemUiVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, redirect, false, 70969).isSupported) {
            return;
        }
        // Stores the flag only; applySystemUi must be called afterwards for the content view to
        // change.
        systemUi.setSystemUiVisible(visible);
    }

    @Override
    public void attachArrowTo(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, redirect, false, 70949).isSupported) {
            return;
        }
        this.arrow.attachArrowTo(anchor);
    }

    @Override
    public void setLayoutEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, redirect, false, 70950).isSupported) {
            return;
        }
        layout.setLayoutEnabled(enabled);
    }

    @Override
    public void setArrowListener(TextBubble.Callback2 arrowCallback) {
        if (PatchProxy.proxy(new Object[]{arrowCallback}, this, redirect, false, 70951).isSupported) {
            return;
        }
        this.arrow.setArrowListener(arrowCallback);
    }

    @Override
    public void setAnimator(BubbleAnimation animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, redirect, false, 70973).isSupported) {
            return;
        }
        scheduler.setAnimator(animator);
    }

    @Override
    public void setLayoutVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)}, this, redirect, false, 70952).isSupported) {
            return;
        }
        layout.setLayoutVisible(isVisible);
    }

    public BasePopupWindow(Activity activity, boolean autoResetArrow) {
        super(activity);
        // The helpers must exist before resetArrow below, which forwards to arrow. They are handed
        // this window while its constructor is still running.
        this.systemUi = new PopupSystemUiImpl(this);
        this.layout = new BubbleStyleConfig(this);
        this.arrow = new TextBubble(this);
        this.scheduler = new PopupSchedulerImpl(this);
        this.activity = activity;
        // Needs activity to be assigned first, since the conversion reads that context's display
        // density.
        arrowSpacing = (int) DimensionsKt.dpToPx(this.activity, 3.0f);
        setWidth(-2);
        setHeight(-2);
        setFocusable(false);
        setOutsideTouchable(false);
        // With clipping disabled, the window may be placed partly beyond the screen edges.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setInputMethodMode(1);
        setSoftInputMode(16);
        if (autoResetArrow) {
            // Runs last, so every helper and window setting is already in place.
            resetArrow();
        }
    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, redirect, false, 70966).isSupported) {
            return;
        }
        // Any exception from showing is caught and dropped. A failed show leaves the popup hidden
        // with no signal to the caller.
        try {
            super.showAtLocation(view, gravity, x, y);
        } catch (Exception unused) {
        }
    }
}
