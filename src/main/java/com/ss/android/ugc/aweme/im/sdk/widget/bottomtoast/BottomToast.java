/*
 * Shows a view as a toast that slides in from the bottom or top edge, either inside an activity's
 * decor view or as a WindowManager overlay, and lets the user drag it back or swipe it sideways to
 * dismiss it. Builder turns its options into a Config2, and the constructor measures the
 * ScrollLayout wrapper once to get the off-screen hidden offset. isShown attaches the wrapper,
 * posts an elastic bounce to the shown offset and schedules hideRunnable, while scroll callbacks
 * move the margin or translationX. Dismissals end in onDismiss, which detaches the wrapper and
 * notifies the dismiss listener.
 */
package com.ss.android.ugc.aweme.im.sdk.widget.bottomtoast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.helios.sdk.hook.WindowHook;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.service.share.SharePanel;
import com.ss.android.ugc.aweme.im.service.share.SharePanel.PanelDataCallback;
import com.ss.android.ugc.aweme.im.service.share.SharePanel.PanelListener;
import com.ss.android.ugc.aweme.im.service.share.SharePanel.PanelViewCallback;
import com.ss.android.ugc.aweme.im.service.share.SharePanel.SharePanelBuilder;
import com.ss.android.ugc.aweme.im.service.share.SharePanel.PanelManager;
import com.ss.android.ugc.sicily.common.utils.ScreenUtils;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BottomToast implements SharePanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Extra offset of -8.5dp in pixels, computed once from the application context when the class
     * loads. create adds it only when the builder's yOffset is 0, which moves the shown position
     * slightly toward the anchored edge.
     */
    public static int bottomOffset = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), -8.5F);
    /**
     * Filled on first read by StatusBarHeightFunction, which returns the navigation bar height.
     * The Lazy then returns that same value for every later toast.
     */
    public static final Lazy statusBarHeightLazy = LazyKt.lazy(StatusBarHeightFunction.INSTANCE);
    public boolean attachToActivity;
    /**
     * Bounce started by showRunnable. While it runs, all three scroll callbacks return without
     * acting, so a drag cannot fight the bounce.
     */
    public ValueAnimator bounceAnimator;
    /**
     * Never null after construction, because the constructor replaces a null argument with a
     * default Config2.
     */
    public Config2 config;
    public PanelListener dismissListener;
    /**
     * Negative measured height of the wrapper, so a margin or window y of this value puts the
     * toast just past its edge. It is also the lower clamp for vertical drags.
     */
    public int hiddenOffset;
    /**
     * Dismissal animator from animateDismiss. As with bounceAnimator, scroll input is ignored
     * while it runs.
     */
    public ValueAnimator slideAnimator;
    /**
     * When non-null, the wrapper is added to this group with layoutParams; when null, it goes into
     * windowManager with windowParams. The constructor sets it to the activity's decor view, and
     * setParentView can replace it.
     */
    public ViewGroup parentGroup;
    /**
     * Compared with PanelManager values: equality with getState anchors the toast to the bottom,
     * and equality with getCounter flips which vertical drag direction dismisses it.
     */
    public int position;
    public PanelViewCallback clickListener;
    public final Context context;
    public final View content;
    /**
     * Optional layout for the content inside the wrapper. getContentParams falls back to full
     * width and wrapped height when this is null.
     */
    public FrameLayout.LayoutParams customParams;
    public final WindowManager.LayoutParams windowParams;
    public final FrameLayout.LayoutParams frameParams;
    public final RelativeLayout.LayoutParams relativeParams;
    /**
     * Points at frameParams or relativeParams once configureParams runs, and stays null otherwise.
     * getBottomMargin prefers it over windowParams.y whenever it is set.
     */
    public ViewGroup.MarginLayoutParams layoutParams;
    /**
     * Kept so that setShown can remove it from the wrapper's queue if the toast is dismissed
     * before the bounce starts.
     */
    public Runnable showRunnable;
    public final boolean swipeDismissable;
    public final boolean swipeVertical;
    /**
     * Margin when the toast is fully visible, copied from config.bottomOffset. It is the upper
     * clamp for vertical drags and the zero point for alpha and scale.
     */
    public final int shownOffset;
    public final ScrollLayout scrollLayout;
    public final Handler handler;
    /**
     * Set by every onScrollProgress and cleared by a fling or a release. hideRunnable only defers
     * while it is set.
     */
    public boolean scrolling;
    public final Runnable hideRunnable;
    /**
     * Set when the hide timer fires during a drag, so that the fling or release handler posts
     * hideRunnable again 200 ms later.
     */
    public boolean pendingHide;
    /**
     * True from isShown until onDismiss. hideRunnable does nothing once it is false, which avoids
     * a second dismissal.
     */
    public boolean showing;
    /**
     * Last horizontal drag offset, stored as the negated f3 from onScrollProgress. Slide-in and
     * slide-out animations start from this value.
     */
    public int translationX;
    public final WindowManager windowManager;

    /**
     * Stores the callback and attaches it to the content view's click. Clicks that ClickDebouncer
     * reports as rapid, using its default interval, are dropped. Any other click calls onViewReady
     * with this toast and the clicked view.
     */
    public final void setClickListener(PanelViewCallback panelViewCallback) {
        // When PatchProxy reports the call as supported, the method returns before doing anything.
        // The same check opens most methods in this class.
        if (PatchProxy.proxy(new Object[]{panelViewCallback}, this, changeQuickRedirect, false, 30650).isSupported) {
            return;
        }
        this.clickListener = panelViewCallback;
        View view = this.content;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    PanelViewCallback panelViewCallback;
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30635).isSupported) {
                        return;
                    }
                    if (!ClickDebouncer.isRapidClick$default(ClickDebouncer.INSTANCE, view, 0L, 2, null) && (panelViewCallback = BottomToast.this.clickListener) != null) {
                        panelViewCallback.onViewReady(BottomToast.this, view);
                    }
                }
            });
        }
    }

    /**
     * Read only inside onDismiss, so it can be set even after isShown has run.
     */
    public final void setDismissListener(PanelListener panelListener) {
        if (PatchProxy.proxy(new Object[]{panelListener}, this, changeQuickRedirect, false, 30665).isSupported) {
            return;
        }
        this.dismissListener = panelListener;
    }

    /**
     * Accepts only a FrameLayout or RelativeLayout and ignores any other view, leaving the
     * constructor's choice in place. It must run before isShown, because addToWindow reads
     * parentGroup and layoutParams when it attaches.
     */
    public final void setParentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30655).isSupported) {
            return;
        }
        if ((view instanceof FrameLayout) || (view instanceof RelativeLayout)) {
            this.parentGroup = (ViewGroup) view;
            ViewGroup viewGroup = this.parentGroup;
            if (viewGroup != null) {
                configureParams(viewGroup);
            }
        }
    }

    /**
     * Hides the toast rather than showing it. With true, the wrapper animates off its edge before
     * onDismiss runs; with false, onDismiss runs at once. In both cases it clears PanelManager's
     * pending state and stops a bounce that is queued or running.
     */
    @Override
    public void setShown(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30667).isSupported) {
            return;
        }
        if (z) {
            animateDismiss(false, false);
        } else {
            // Mask 3 forces both flags to false, so onDismiss runs immediately with no animation.
            slideOut$default(this, false, false, 3, null);
        }
        PanelManager.instance.clearPending();
        try {
            ScrollLayout scrollLayout2 = this.scrollLayout;
            if (scrollLayout2 != null) {
                // Removing the posted showRunnable stops a toast that was dismissed before its
                // first frame from bouncing back in afterwards.
                scrollLayout2.removeCallbacks(this.showRunnable);
            }
            ValueAnimator valueAnimator = this.bounceAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the toast and returns true, or returns false if any step throws, in which case the
     * exception is only printed. The order matters: the wrapper is attached before showRunnable is
     * posted to it, and the hide timer is scheduled after the scroll listener is in place.
     */
    @Override
    public boolean isShown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30664);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            if (this.context instanceof Activity) {
                // Asks PanelManager to dismiss its panel for this activity before this toast is
                // attached.
                PanelManager.instance.dismissPanel((Activity) this.context);
            }
            addToWindow();
            scheduleShow();
            // onDismiss turns this suppression off again, so every show that succeeds is paired
            // with a release when the toast goes away.
            PanelManager.instance.setSuppressed(true);
            this.showing = true;
            ScrollLayout scrollLayout2 = this.scrollLayout;
            if (scrollLayout2 != null) {
                // Each callback returns early while bounceAnimator or slideAnimator is running.
                // Axis 0 moves the content sideways; any other axis value moves the bottom margin.
                scrollLayout2.setOnScrollListener(new ScrollLayout.ScrollListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFling(int i, boolean z) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30638).isSupported) {
                            return;
                        }
                        if (BottomToast.this.bounceAnimator != null) {
                            ValueAnimator valueAnimator = BottomToast.this.bounceAnimator;
                            if (valueAnimator != null && valueAnimator.isRunning()) {
                                return;
                            }
                        }
                        if (BottomToast.this.slideAnimator != null) {
                            ValueAnimator valueAnimator2 = BottomToast.this.slideAnimator;
                            if (valueAnimator2 != null && valueAnimator2.isRunning()) {
                                return;
                            }
                        }
                        // A sideways fling dismisses toward the side opposite z. A vertical fling
                        // either springs back to shownOffset or dismisses. When position equals
                        // getCounter, z false springs back and z true dismisses; otherwise the
                        // meanings swap.
                        if (i == 0) {
                            if (BottomToast.this.swipeDismissable) {
                                BottomToast.slideContentOut(BottomToast.this, !z);
                            }
                        } else if (BottomToast.this.swipeVertical) {
                            if (BottomToast.this.position == PanelManager.instance.getCounter() ? !z : z) {
                                BottomToast.slideIn(BottomToast.this);
                            } else {
                                BottomToast.slideOut(BottomToast.this, false, true);
                            }
                        }
                        // Ending the gesture clears scrolling. If the timer fired during the drag,
                        // the hide now runs 200 ms later.
                        BottomToast.this.scrolling = false;
                        if (BottomToast.this.pendingHide) {
                            BottomToast.this.handler.postDelayed(BottomToast.this.hideRunnable, 200L);
                        }
                    }

                    @Override
                    public void onScrollRelease(int i, float f, float f2) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 30636).isSupported) {
                            return;
                        }
                        // A null config ends the release before any snapping is done.
                        Config2 config2 = BottomToast.this.config;
                        if (config2 == null) {
                            return;
                        }
                        if (BottomToast.this.bounceAnimator != null) {
                            ValueAnimator valueAnimator = BottomToast.this.bounceAnimator;
                            if (valueAnimator != null && valueAnimator.isRunning()) {
                                return;
                            }
                        }
                        if (BottomToast.this.slideAnimator != null) {
                            ValueAnimator valueAnimator2 = BottomToast.this.slideAnimator;
                            if (valueAnimator2 != null && valueAnimator2.isRunning()) {
                                return;
                            }
                        }
                        if (i == 0) {
                            if (BottomToast.this.swipeDismissable) {
                                // Example: on a 1080 px wide screen sideOffset defaults to 540. A
                                // release at f = -600 passes and slides the content toward
                                // positive translation, while f = 300 springs it back to 0.
                                float abs = Math.abs(f);
                                Config2 config22 = BottomToast.this.config;
                                if (abs > (config22 != null ? config22.sideOffset : 0)) {
                                    BottomToast.slideContentOut(BottomToast.this, f < 0);
                                } else {
                                    BottomToast.slideContentIn(BottomToast.this);
                                }
                            }
                        } else if (BottomToast.this.swipeVertical) {
                            // Example: padding 30dp is 90 px at density 3, so f2 = -100 sets
                            // pastThreshold. When position equals getCounter, that springs the
                            // toast back and f2 = -50 dismisses it; otherwise the two outcomes
                            // swap.
                            boolean pastThreshold = f2 < -config2.padding;
                            if (BottomToast.this.position == PanelManager.instance.getCounter() ? !pastThreshold : pastThreshold) {
                                BottomToast.slideOut(BottomToast.this, false, true);
                            } else {
                                BottomToast.slideIn(BottomToast.this);
                            }
                        }
                        BottomToast.this.scrolling = false;
                        if (BottomToast.this.pendingHide) {
                            BottomToast.this.handler.postDelayed(BottomToast.this.hideRunnable, 200L);
                        }
                    }

                    @Override
                    public void onScrollProgress(int i, float f, float f2, float f3, float f4) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4)}, this, changeQuickRedirect, false, 30637).isSupported) {
                            return;
                        }
                        if (BottomToast.this.bounceAnimator != null) {
                            ValueAnimator valueAnimator = BottomToast.this.bounceAnimator;
                            if (valueAnimator != null && valueAnimator.isRunning()) {
                                return;
                            }
                        }
                        if (BottomToast.this.slideAnimator != null) {
                            ValueAnimator valueAnimator2 = BottomToast.this.slideAnimator;
                            if (valueAnimator2 != null && valueAnimator2.isRunning()) {
                                return;
                            }
                        }
                        // Stored before the axis test so the slide animations start from wherever
                        // the content was last dragged.
                        BottomToast.this.translationX = -(int) f3;
                        if (i == 0) {
                            if (BottomToast.this.swipeDismissable) {
                                BottomToast.this.content.setTranslationX(BottomToast.this.translationX);
                                BottomToast.updateContentScale(BottomToast.this, BottomToast.this.translationX);
                            }
                        } else if (BottomToast.this.swipeVertical) {
                            // f2 is subtracted when position equals getCounter and added
                            // otherwise, which matches the drag direction to the anchored edge.
                            // Example: margin 150 and f2 = 30 give 120 in the equal case.
                            if (BottomToast.this.position == PanelManager.instance.getCounter()) {
                                BottomToast.setBottomMargin(BottomToast.this, BottomToast.getBottomMargin(BottomToast.this) - (int) f2);
                            } else {
                                BottomToast.setBottomMargin(BottomToast.this, BottomToast.getBottomMargin(BottomToast.this) + (int) f2);
                            }
                            // Keep the toast between its hidden and shown positions
                            if (BottomToast.getBottomMargin(BottomToast.this) < BottomToast.this.hiddenOffset) {
                                BottomToast.setBottomMargin(BottomToast.this, BottomToast.this.hiddenOffset);
                            }
                            if (BottomToast.getBottomMargin(BottomToast.this) > BottomToast.this.shownOffset) {
                                BottomToast.setBottomMargin(BottomToast.this, BottomToast.this.shownOffset);
                            }
                            // Scale shrinks as the margin falls below shownOffset. setBottomMargin
                            // has already updated alpha for the new margin; refreshLayout then
                            // applies it.
                            BottomToast.updateContentScale(BottomToast.this, BottomToast.this.shownOffset - BottomToast.getBottomMargin(BottomToast.this));
                            BottomToast.refreshLayout(BottomToast.this);
                        }
                        BottomToast.this.scrolling = true;
                    }
                });
            }
            // A positive duration (3500 ms by default) schedules the hide. Removing any queued
            // hideRunnable first means a repeated call leaves only one pending hide.
            Config2 config2 = this.config;
            if ((config2 != null ? config2.duration : 0) > 0) {
                this.handler.removeCallbacks(this.hideRunnable);
                this.handler.postDelayed(this.hideRunnable, (long) config2.duration);
            }
            if (this.dismissListener != null) {
                PanelListener panelListener = this.dismissListener;
            }
            // attachToActivity comes from Builder's autoHide, true by default. When it is set, the
            // toast is registered with PanelManager against its activity.
            if (this.attachToActivity && (this.context instanceof Activity)) {
                PanelManager.instance.showPanel((Activity) this.context, this);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Animates the margin from its current value to minus the wrapper's measured height over 200
     * ms, redrawing on each frame, and then calls onDismiss with z and z2. Touch is off while it
     * runs. A cancel restores touch but does not dismiss.
     */
    private final void animateDismiss(final boolean z, final boolean z2) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30656).isSupported) {
            return;
        }
        // The end value is re-read from the wrapper here, so a content size change since
        // construction is taken into account.
        this.slideAnimator = ValueAnimator.ofInt(getBottomMargin(), -this.scrollLayout.getMeasuredHeight());
        ValueAnimator valueAnimator = this.slideAnimator;
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30630).isSupported) {
                        return;
                    }
                    Object animatedValue = animator.getAnimatedValue();
                    if (animatedValue == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    int intValue = (Integer) animatedValue;
                    BottomToast.setBottomMargin(BottomToast.this, intValue);
                    BottomToast.refreshLayout(BottomToast.this);
                }
            });
        }
        ValueAnimator valueAnimator2 = this.slideAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationCancel(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30631).isSupported) {
                        return;
                    }
                    super.onAnimationCancel(animator);
                    // Touch is turned back on for cancel and end alike, so the wrapper never stays
                    // untouchable after the animator stops.
                    BottomToast.this.scrollLayout.setCanTouch(true);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30632).isSupported) {
                        return;
                    }
                    super.onAnimationStart(animator);
                    BottomToast.this.scrollLayout.setCanTouch(false);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30633).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animator);
                    BottomToast.this.scrollLayout.setCanTouch(true);
                    BottomToast.onDismissed(BottomToast.this, z, z2);
                }
            });
        }
        ValueAnimator valueAnimator3 = this.slideAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.setInterpolator(new ElasticInterpolator());
        }
        ValueAnimator valueAnimator4 = this.slideAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.setDuration(200);
        }
        // Above API 21 a cubic path curve is used, otherwise a decelerating one. Because it is set
        // last, this is the curve the dismissal actually runs with.
        BaseInterpolator interpolator = Build.VERSION.SDK_INT > 21 ? new PathInterpolator(0.4f, 0.8f, 0.74f, 1.0f) : new DecelerateInterpolator();
        ValueAnimator valueAnimator5 = this.slideAnimator;
        if (valueAnimator5 != null) {
            valueAnimator5.setInterpolator(interpolator);
        }
        ValueAnimator valueAnimator6 = this.slideAnimator;
        if (valueAnimator6 != null) {
            valueAnimator6.start();
        }
    }

    /**
     * Applies the current params through updateWindowLayout. Any exception from a frame that
     * arrives after detaching is printed and ignored, so it does not escape the animator.
     */
    private final void refreshLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30643).isSupported) {
            return;
        }
        try {
            updateWindowLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the caller's params when they were given, else MATCH_PARENT width and WRAP_CONTENT
     * height (-1, -2).
     */
    private final FrameLayout.LayoutParams getContentParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30666);
        if (proxy.isSupported) {
            return (FrameLayout.LayoutParams) proxy.result;
        }
        if (this.customParams != null) {
            FrameLayout.LayoutParams layoutParams2 = this.customParams;
            if (layoutParams2 == null) {
                Intrinsics.throwNpe();
            }
            return layoutParams2;
        }
        return new FrameLayout.LayoutParams(-1, -2);
    }

    /**
     * Builds showRunnable and posts it to the wrapper, so the bounce runs on the main thread after
     * addToWindow has attached the wrapper. The bounce goes from the current hidden margin to
     * config.bottomOffset over 600 ms with ElasticInterpolator.
     */
    private final void scheduleShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30639).isSupported) {
            return;
        }
        this.showRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30627).isSupported) {
                    return;
                }
                // Touch is turned off before the animator even exists; the listener below turns it
                // back on at end or cancel.
                BottomToast.this.scrollLayout.setCanTouch(false);
                int from = BottomToast.getBottomMargin(BottomToast.this);
                Config2 config2 = BottomToast.this.config;
                // The target equals shownOffset, since both come from config.bottomOffset.
                BottomToast.this.bounceAnimator = ValueAnimator.ofInt(from, config2 != null ? config2.bottomOffset : 0);
                ValueAnimator valueAnimator = BottomToast.this.bounceAnimator;
                if (valueAnimator != null) {
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onAnimationUpdate(ValueAnimator animator) {
                            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30623).isSupported) {
                                return;
                            }
                            Object animatedValue = animator.getAnimatedValue();
                            if (animatedValue == null) {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                            int intValue = (Integer) animatedValue;
                            // If a frame arrives after the wrapper has been removed,
                            // updateWindowLayout throws; the catch keeps that from reaching the
                            // animator.
                            try {
                                BottomToast.setBottomMargin(BottomToast.this, intValue);
                                BottomToast.updateWindowLayout(BottomToast.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                ValueAnimator valueAnimator2 = BottomToast.this.bounceAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.addListener(new AnimatorListenerAdapter() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30624).isSupported) {
                                return;
                            }
                            super.onAnimationCancel(animator);
                            BottomToast.this.scrollLayout.setCanTouch(true);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30626).isSupported) {
                                return;
                            }
                            super.onAnimationEnd(animator);
                            BottomToast.this.scrollLayout.setCanTouch(true);
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30625).isSupported) {
                                return;
                            }
                            super.onAnimationStart(animator);
                            BottomToast.this.scrollLayout.setCanTouch(false);
                        }
                    });
                }
                ValueAnimator valueAnimator3 = BottomToast.this.bounceAnimator;
                if (valueAnimator3 != null) {
                    valueAnimator3.setInterpolator(new ElasticInterpolator());
                }
                ValueAnimator valueAnimator4 = BottomToast.this.bounceAnimator;
                if (valueAnimator4 != null) {
                    valueAnimator4.setDuration(600);
                }
                ValueAnimator valueAnimator5 = BottomToast.this.bounceAnimator;
                if (valueAnimator5 != null) {
                    valueAnimator5.start();
                }
            }
        };
        ScrollLayout scrollLayout2 = this.scrollLayout;
        if (scrollLayout2 != null) {
            scrollLayout2.post(this.showRunnable);
        }
    }

    /**
     * Springs the margin back to shownOffset over 200 ms on the elastic curve and rescales the
     * content as it goes. Drags and flings that do not dismiss use it. Unlike the bounce, it
     * leaves touch enabled.
     */
    private final void animateToShown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30658).isSupported) {
            return;
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(getBottomMargin(), this.shownOffset);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30622).isSupported) {
                    return;
                }
                Object animatedValue = animator.getAnimatedValue();
                if (animatedValue == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                int intValue = (Integer) animatedValue;
                BottomToast.setBottomMargin(BottomToast.this, intValue);
                BottomToast.updateContentScale(BottomToast.this, BottomToast.this.shownOffset - BottomToast.getBottomMargin(BottomToast.this));
                BottomToast.refreshLayout(BottomToast.this);
            }
        });
        ofInt.setInterpolator(new ElasticInterpolator());
        ofInt.setDuration(200);
        ofInt.start();
    }

    /**
     * Returns the content's translationX from the last drag offset to 0 over 200 ms. On each frame
     * the scale is recomputed from the animated value, so it reaches 1 at rest.
     */
    private final void animateSlideIn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30651).isSupported) {
            return;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.content, "translationX", new float[]{(float) this.translationX, 0.0f});
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30621).isSupported) {
                    return;
                }
                Object animatedValue = animator.getAnimatedValue();
                if (animatedValue == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                float floatValue = (Float) animatedValue;
                BottomToast.updateContentScale(BottomToast.this, (int) floatValue);
            }
        });
        ofFloat.setDuration(200);
        ofFloat.start();
    }

    /**
     * Attaches the wrapper to parentGroup with layoutParams when parentGroup exists, and otherwise
     * adds it to windowManager as an overlay with windowParams. removeFromWindow and
     * updateWindowLayout pick the same branch, so parentGroup must not change while the toast is
     * shown.
     */
    private final void addToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30640).isSupported) {
            return;
        }
        ViewGroup viewGroup = this.parentGroup;
        if (viewGroup != null) {
            if (viewGroup != null) {
                viewGroup.addView(this.scrollLayout, this.layoutParams);
            }
        } else {
            addViewSafely(this.windowManager, this.scrollLayout, this.windowParams);
        }
    }

    private final void removeFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30659).isSupported) {
            return;
        }
        ViewGroup viewGroup = this.parentGroup;
        if (viewGroup != null) {
            if (viewGroup != null) {
                viewGroup.removeView(this.scrollLayout);
            }
        } else {
            // removeViewImmediate detaches synchronously, so the overlay is gone before the
            // dismiss listener runs.
            this.windowManager.removeViewImmediate(this.scrollLayout);
        }
    }

    private final void updateWindowLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30660).isSupported) {
            return;
        }
        ViewGroup viewGroup = this.parentGroup;
        if (viewGroup != null) {
            if (viewGroup != null) {
                viewGroup.updateViewLayout(this.scrollLayout, this.layoutParams);
            }
        } else {
            this.windowManager.updateViewLayout(this.scrollLayout, this.windowParams);
        }
    }

    /**
     * Reads the margin from layoutParams when the toast sits in a view group, else the overlay's
     * y. setBottomMargin writes both, so the two agree.
     */
    private final int getBottomMargin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30662);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = this.layoutParams;
        if (marginLayoutParams != null) {
            if (marginLayoutParams != null) {
                return marginLayoutParams.bottomMargin;
            }
            Intrinsics.throwNpe();
        }
        return this.windowParams.y;
    }

    /**
     * Fades the content over the padding pixels below shownOffset. Alpha is 1 at or above
     * shownOffset, 0 more than padding below it, and linear in between. Example: shownOffset 150,
     * padding 90 and margin 105 give 1 - 45/90 = 0.5.
     */
    private final void updateAlpha(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30644).isSupported) {
            return;
        }
        Config2 config2 = this.config;
        if (config2 != null) {
            int i2 = this.shownOffset;
            if (config2 == null) {
                Intrinsics.throwNpe();
            }
            float f;
            if (i >= i2 - config2.padding) {
                if (i <= i2) {
                    if (this.config == null) {
                        Intrinsics.throwNpe();
                    }
                    f = 1.0f - Math.abs(((float) i2) - ((float) i)) / config2.padding;
                } else {
                    f = (float) (i > i2 ? 1 : 0);
                }
            } else {
                f = (float) (i > i2 ? 1 : 0);
            }
            this.content.setAlpha(f);
        }
    }

    /**
     * Chooses the params class that matches the parent and anchors it to the bottom when position
     * equals PanelManager's getState, else to the top. It then starts the margin at hiddenOffset,
     * so the toast is off-screen until the bounce.
     */
    private final void configureParams(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 30645).isSupported) {
            return;
        }
        if (viewGroup == null) {
            return;
        }
        // 12/10: ALIGN_PARENT_BOTTOM/TOP, 80/48: Gravity.BOTTOM/TOP
        if (viewGroup instanceof RelativeLayout) {
            this.layoutParams = this.relativeParams;
            int i = this.position == PanelManager.instance.getState() ? 12 : 10;
            RelativeLayout.LayoutParams layoutParams2 = this.relativeParams;
            if (layoutParams2 != null) {
                layoutParams2.addRule(i);
            }
        } else if (viewGroup instanceof FrameLayout) {
            this.layoutParams = this.frameParams;
            FrameLayout.LayoutParams layoutParams3 = this.frameParams;
            if (layoutParams3 != null) {
                layoutParams3.gravity = this.position == PanelManager.instance.getState() ? 80 : 48;
            }
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = this.layoutParams;
        if (marginLayoutParams != null) {
            // Keeps the in-layout margin equal to windowParams.y, which the constructor also set
            // to hiddenOffset.
            marginLayoutParams.bottomMargin = this.hiddenOffset;
        }
    }

    /**
     * Scales the content linearly from 1 at i = 0 down to minScale at |i| = fadeRange, clamped to
     * [minScale, 1]. Example: with minScale 0.8 and fadeRange 200, i = 100 gives 0.9 and i = 400
     * clamps to 0.8. With the defaults (minScale 1) the scale stays 1.
     */
    private final void updateScale(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30670).isSupported) {
            return;
        }
        Config2 config2 = this.config;
        if (config2 != null) {
            float f = 1.0f - (((1.0f - config2.minScale) / ((float) config2.fadeRange)) * Math.abs((float) i));
            if (f < config2.minScale) {
                f = config2.minScale;
            }
            if (f > 1.0f) {
                f = 1.0f;
            }
            this.content.setScaleX(f);
            this.content.setScaleY(f);
        }
    }

    /**
     * Slides the content one full measured width to the right when z is true and to the left
     * otherwise, over 200 ms. It then dismisses with flags (false, true), reporting a swipe.
     */
    private final void animateSlideOut(boolean z) {
        ObjectAnimator ofFloat;
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30661).isSupported) {
            return;
        }
        if (z) {
            View view = this.content;
            float[] fArr = new float[2];
            fArr[0] = (float) this.translationX;
            fArr[1] = (float) view.getMeasuredWidth();
            ofFloat = ObjectAnimator.ofFloat(view, "translationX", fArr);
        } else {
            View view2 = this.content;
            float[] fArr2 = new float[2];
            fArr2[0] = (float) this.translationX;
            fArr2[1] = -(float) view2.getMeasuredWidth();
            ofFloat = ObjectAnimator.ofFloat(view2, "translationX", fArr2);
        }
        ofFloat.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationCancel(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30628).isSupported) {
                    return;
                }
                super.onAnimationCancel(animator);
                BottomToast.onDismissed(BottomToast.this, false, true);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30629).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                BottomToast.onDismissed(BottomToast.this, false, true);
            }
        });
        Interpolator interpolator = Build.VERSION.SDK_INT > 21 ? new PathInterpolator(0.4f, 0.8f, 0.74f, 1.0f) : new DecelerateInterpolator();
        ofFloat.setInterpolator(interpolator);
        ofFloat.setDuration(200);
        ofFloat.start();
    }

    /**
     * Writes the offset into windowParams.y and, when present, layoutParams.bottomMargin, so
     * either attach mode reads it back. It updates alpha but not the layout, so callers follow it
     * with refreshLayout or updateWindowLayout.
     */
    private final void setBottomMargin(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30646).isSupported) {
            return;
        }
        this.windowParams.y = i;
        ViewGroup.MarginLayoutParams marginLayoutParams = this.layoutParams;
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = i;
        }
        updateAlpha(i);
    }

    /**
     * Resets the shown state, cancels any pending hide, detaches the wrapper and then calls
     * onStateChanged with the flags. Callers in this class pass z true only from hideRunnable's
     * timeout and z2 true only from swipe dismissals. If detaching throws, the exception is
     * printed and the listener is not called.
     */
    private final void onDismiss(boolean z, boolean z2) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30654).isSupported) {
            return;
        }
        try {
            this.showing = false;
            PanelManager.instance.setSuppressed(false);
            // Cancelling the timer here stops a hide that is still queued from running against a
            // toast that is already removed.
            this.handler.removeCallbacks(this.hideRunnable);
            this.pendingHide = false;
            removeFromWindow();
            if (this.dismissListener != null) {
                PanelListener panelListener = this.dismissListener;
                if (panelListener != null) {
                    panelListener.onStateChanged(z, z2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects options for create. Numeric fields that are zero or negative keep Config2's
     * defaults, except yOffset, where 0 selects the default offset.
     */
    @Metadata
    public static class Builder implements SharePanelBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Lazy zeroOffsetLazy;
        public Context context;
        public Map<String, ? extends Object> extras;
        public int yOffset;
        public PanelListener dismissListener;
        public PanelViewCallback clickListener;
        public boolean autoHide;
        public int gravity;
        public int duration;
        public int maxWidth;
        public int padding;
        public float minScale;
        public int fadeRange;
        public View contentView;
        public FrameLayout.LayoutParams contentParams;
        public View attachView;

        @Override
        public SharePanel build() {
            return create();
        }

        /**
         * Reads zeroOffsetLazy, which ZeroOffsetFunction fills with 0.
         */
        private final int getDefaultOffset() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30610);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return ((Number) this.zeroOffsetLazy.getValue()).intValue();
        }

        /**
         * Returns the cached navigation bar height when the top activity has a window with a decor
         * view and ScreenUtils reports a navigation bar, otherwise 0.
         */
        private final int getStatusBarOffset() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30613);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            Activity topActivity = ActivityStack.getTopActivity();
            if (!(topActivity == null || topActivity.getWindow() == null || topActivity.getWindow().getDecorView() == null || !ScreenUtils.hasNavigationBar(topActivity))) {
                return Companion.getStatusBarHeight();
            }
            return 0;
        }

        @Override // com.ss.android.ugc.aweme.im.service.share.SharePanel.SharePanelBuilder
        public SharePanelBuilder setContentView(View view, FrameLayout.LayoutParams layoutParams) {
            this.contentView = view;
            this.contentParams = layoutParams;
            return this;
        }

        @Override // com.ss.android.ugc.aweme.im.service.share.SharePanel.SharePanelBuilder
        public SharePanelBuilder setListener(PanelListener panelListener) {
            return setDismissListener(panelListener);
        }

        @Override // com.ss.android.ugc.aweme.im.service.share.SharePanel.SharePanelBuilder
        public SharePanelBuilder setViewCallback(PanelViewCallback panelViewCallback) {
            return setClickListener(panelViewCallback);
        }

        /**
         * Returns null when no context was given. The shown offset is the navigation bar height,
         * if any, plus either yOffset or, when yOffset is 0, the static -8.5dp offset. Example:
         * with no navigation bar and yOffset 60, the offset is 60.
         */
        public BottomToast create() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30611);
            if (proxy.isSupported) {
                return (BottomToast) proxy.result;
            }
            if (this.context == null) {
                return null;
            }
            Context context2 = this.context;
            if (context2 == null) {
                Intrinsics.throwNpe();
            }
            Context context3 = context2;
            Config2 config2 = new Config2(context3);
            if (this.duration > 0) {
                config2.duration = this.duration;
            }
            if (this.maxWidth > 0) {
                // maxWidth replaces sideOffset, the sideways distance a release must exceed to
                // dismiss the toast.
                config2.sideOffset = this.maxWidth;
            }
            if (this.yOffset == 0) {
                config2.bottomOffset = getDefaultOffset() + getStatusBarOffset() + Companion.getBottomOffset();
            } else {
                config2.bottomOffset = getStatusBarOffset() + this.yOffset;
            }
            if (this.padding > 0) {
                config2.padding = this.padding;
            }
            if (this.fadeRange > 0) {
                config2.fadeRange = this.fadeRange;
            }
            if (this.minScale > 0.0f) {
                config2.minScale = this.minScale;
            }
            // A missing content view becomes an empty TextView, so the toast always has something
            // to measure.
            if (this.contentView == null) {
                this.contentView = new TextView(context3);
            }
            Object patchRedirect = BottomToast.changeQuickRedirect;
            View view = this.contentView;
            if (view == null) {
                Intrinsics.throwNpe();
            }
            // The position passed in is PanelManager's current getState value. As long as getState
            // returns the same value when configureParams compares it, the toast is anchored to
            // the bottom.
            BottomToast bottomToast = new BottomToast(context3, view, this.contentParams, config2, PanelManager.instance.getState());
            if (view instanceof PanelDataCallback) {
                if (view == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            if (this.dismissListener != null) {
                PanelListener panelListener = this.dismissListener;
                if (panelListener == null) {
                    Intrinsics.throwNpe();
                }
                bottomToast.setDismissListener(panelListener);
            }
            if (this.clickListener != null) {
                PanelViewCallback panelViewCallback = this.clickListener;
                if (panelViewCallback == null) {
                    Intrinsics.throwNpe();
                }
                bottomToast.setClickListener(panelViewCallback);
            }
            // attachView replaces the decor view parent chosen in the constructor, but only if it
            // is a FrameLayout or RelativeLayout.
            if (this.attachView != null) {
                bottomToast.setParentView(this.attachView);
            }
            // autoHide decides whether isShown binds the toast to its activity through
            // PanelManager.
            bottomToast.attachToActivity = this.autoHide;
            return bottomToast;
        }

        public Builder setDismissListener(PanelListener panelListener) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{panelListener}, this, changeQuickRedirect, false, 30612);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.dismissListener = panelListener;
            return this;
        }

        public Builder setClickListener(PanelViewCallback panelViewCallback) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{panelViewCallback}, this, changeQuickRedirect, false, 30615);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.clickListener = panelViewCallback;
            return this;
        }

        /**
         * Defaults are a 3500 ms duration and autoHide on. Every other field starts at 0 or null,
         * so create keeps Config2's values for them.
         */
        public Builder(Context context2) {
            this.zeroOffsetLazy = LazyKt.lazy(ZeroOffsetFunction.INSTANCE);
            this.context = context2;
            this.duration = 3500;
            this.gravity = PanelManager.instance.getState();
            this.autoHide = true;
        }
    }

    /**
     * Builds the wrapper and both sets of layout params and decides the attach mode, but attaches
     * nothing; isShown does that. The content must be in the wrapper before it is measured, and
     * hiddenOffset must be known before configureParams copies it into the margin.
     */
    public BottomToast(Context context2, View view, FrameLayout.LayoutParams layoutParams, Config2 config2, int i) {
        this.context = context2;
        this.content = view;
        this.customParams = layoutParams;
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so the hide timer runs on the UI thread whichever thread built
        // the toast.
        this.handler = new Handler(mainLooper);
        this.swipeDismissable = true;
        this.swipeVertical = true;
        this.position = PanelManager.instance.getLimit();
        this.hideRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30634).isSupported) {
                    return;
                }
                try {
                    // Defer hiding while the user is still dragging the toast
                    if (!BottomToast.this.scrolling) {
                        BottomToast.this.pendingHide = false;
                        // After a swipe or setShown has already dismissed the toast, showing is
                        // false and the timer does nothing.
                        if (BottomToast.this.showing) {
                            BottomToast.slideOut(BottomToast.this, true, false);
                        }
                    } else {
                        BottomToast.this.pendingHide = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.attachToActivity = true;
        this.config = config2;
        this.position = i;
        if (this.config == null) {
            this.config = new Config2(this.context);
        }
        // Inflated without a parent and then cast; the layout's root must be a ScrollLayout, or
        // the cast throws ClassCastException.
        View inflated = LayoutInflater.from(this.context).inflate(2131493191, (ViewGroup) null);
        if (inflated == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        this.scrollLayout = (ScrollLayout) inflated;
        ScrollLayout scrollLayout3 = this.scrollLayout;
        if (scrollLayout3 != null) {
            scrollLayout3.addView(this.content, getContentParams());
        }
        // The window service is the WindowManager. A null result ends the constructor with
        // TypeCastException.
        Object systemService = this.context.getSystemService("window");
        if (systemService != null) {
            this.windowManager = (WindowManager) systemService;
            // TYPE_APPLICATION_OVERLAY from O on, TYPE_PHONE before; flags NOT_FOCUSABLE | LAYOUT_NO_LIMITS; TRANSLUCENT
            this.windowParams = new WindowManager.LayoutParams(-1, -2, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 520, -3);
            // With Gravity.BOTTOM, windowParams.y counts up from the bottom edge, which is why the
            // same number can serve as the bottom margin.
            if (this.position == PanelManager.instance.getState()) {
                this.windowParams.gravity = Gravity.BOTTOM;
            } else {
                this.windowParams.gravity = Gravity.TOP;
            }
            ScrollLayout scrollLayout4 = this.scrollLayout;
            if (scrollLayout4 != null) {
                // measure(0, 0) passes UNSPECIFIED specs, so the unattached wrapper reports its
                // natural height. Example: a 150 px tall wrapper gives hiddenOffset -150.
                scrollLayout4.measure(0, 0);
            }
            ScrollLayout scrollLayout5 = this.scrollLayout;
            if (scrollLayout5 == null) {
                Intrinsics.throwNpe();
            }
            this.hiddenOffset = -scrollLayout5.getMeasuredHeight();
            this.windowParams.y = this.hiddenOffset;
            Config2 config22 = this.config;
            this.shownOffset = config22 != null ? config22.bottomOffset : 0;
            this.frameParams = new FrameLayout.LayoutParams(-1, -2);
            this.relativeParams = new RelativeLayout.LayoutParams(-1, -2);
            Context context3 = this.context;
            // A context that is not an Activity leaves parentGroup null, so the toast goes into
            // the WindowManager overlay.
            Activity activity = (Activity) (!(context3 instanceof Activity) ? null : context3);
            View decorView = (activity == null || activity.getWindow() == null) ? null : activity.getWindow().getDecorView();
            this.parentGroup = (ViewGroup) (!(decorView instanceof ViewGroup) ? null : decorView);
            ViewGroup viewGroup = this.parentGroup;
            // A decor view of any other ViewGroup type stays as parentGroup, but configureParams
            // is not run for it.
            if ((viewGroup instanceof FrameLayout) || (viewGroup instanceof RelativeLayout)) {
                ViewGroup viewGroup2 = this.parentGroup;
                if (viewGroup2 != null) {
                    configureParams(viewGroup2);
                }
            }
        } else {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * Bit 1 of the mask turns z into false and bit 2 turns z2 into false. The flags then go
     * straight to onDismiss with no animation, unlike slideOut.
     */
    public static void slideOut$default(BottomToast bottomToast, boolean z, boolean z2, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{bottomToast, Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 30648).isSupported) {
            bottomToast.onDismiss((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2);
        }
    }

    /**
     * Damped sine curve 2^(-10t) * sin((t - a/4) * 2π / a) + 1 with a = 1.5. It gives 0 at t = 0,
     * reaches 1 at t = 0.375, peaks near 1.0055 around t = 0.75 and ends at about 1.0005, which
     * gives a slight overshoot.
     */
    @Metadata
    public static final class ElasticInterpolator implements Interpolator {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float amplitude = 1.5f;

        @Override // android.animation.TimeInterpolator
        public final float getInterpolation(float f) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 30620);
            if (proxy.isSupported) {
                return ((Float) proxy.result).floatValue();
            }
            return (float) ((Math.pow(2.0d, (double) (-10.0f * f)) * Math.sin(((double) (f - (this.amplitude / 4.0f))) * 6.283185307179586d / ((double) this.amplitude))) + 1.0d);
        }
    }

    /**
     * Holds the numbers the toast reads. bottomOffset becomes shownOffset and the bounce target;
     * duration is the auto-hide delay in ms; padding sets the fade band and the vertical release
     * threshold; sideOffset is the sideways threshold; minScale and fadeRange shape the scale
     * curve.
     */
    @Metadata
    public static final class Config2 {
        public int bottomOffset;
        public int duration;
        public int fadeRange;
        public float minScale;
        public int padding;
        public int sideOffset;

        public Config2(Context context) {
            this.duration = 3500;
            this.fadeRange = 1;
            // Default of 50dp. Builder.create always overwrites it.
            this.bottomOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, context.getResources().getDisplayMetrics());
            // Half the screen width, for example 540 on a 1080 px screen. sideOffset stays 0 if
            // the width is not positive.
            int a2 = UIUtils2.getScreenWidth(context) / 2;
            if (a2 > 0) {
                this.sideOffset = a2;
            }
            this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, context.getResources().getDisplayMetrics());
            // A minScale of 1 turns scaling off, because updateScale then always yields 1.
            this.minScale = 1.0f;
            this.fadeRange = 1;
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getBottomOffset() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30619);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : BottomToast.bottomOffset;
        }

        public final int getStatusBarHeight() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30617);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) BottomToast.statusBarHeightLazy.getValue()).intValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridges used by the anonymous listeners. Each one forwards to the matching private
     * method unless PatchProxy takes the call.
     */
    public static final void refreshLayout(BottomToast bottomToast) {
        if (!PatchProxy.proxy(new Object[]{bottomToast}, null, changeQuickRedirect, true, 30641).isSupported) {
            bottomToast.refreshLayout();
        }
    }

    /**
     * Runs animateToShown, the spring back after a drag, not the initial bounce.
     */
    public static final void slideIn(BottomToast bottomToast) {
        if (!PatchProxy.proxy(new Object[]{bottomToast}, null, changeQuickRedirect, true, 30642).isSupported) {
            bottomToast.animateToShown();
        }
    }

    public static final void slideContentIn(BottomToast bottomToast) {
        if (!PatchProxy.proxy(new Object[]{bottomToast}, null, changeQuickRedirect, true, 30671).isSupported) {
            bottomToast.animateSlideIn();
        }
    }

    public static final void updateWindowLayout(BottomToast bottomToast) {
        if (!PatchProxy.proxy(new Object[]{bottomToast}, null, changeQuickRedirect, true, 30672).isSupported) {
            bottomToast.updateWindowLayout();
        }
    }

    public static final int getBottomMargin(BottomToast bottomToast) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bottomToast}, null, changeQuickRedirect, true, 30663);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : bottomToast.getBottomMargin();
    }

    public static final void updateContentScale(BottomToast bottomToast, int i) {
        if (!PatchProxy.proxy(new Object[]{bottomToast, Integer.valueOf(i)}, null, changeQuickRedirect, true, 30668).isSupported) {
            bottomToast.updateScale(i);
        }
    }

    public static final void slideContentOut(BottomToast bottomToast, boolean z) {
        if (!PatchProxy.proxy(new Object[]{bottomToast, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30669).isSupported) {
            bottomToast.animateSlideOut(z);
        }
    }

    public static final void setBottomMargin(BottomToast bottomToast, int i) {
        if (!PatchProxy.proxy(new Object[]{bottomToast, Integer.valueOf(i)}, null, changeQuickRedirect, true, 30647).isSupported) {
            bottomToast.setBottomMargin(i);
        }
    }

    public static final void onDismissed(BottomToast bottomToast, boolean z, boolean z2) {
        if (!PatchProxy.proxy(new Object[]{bottomToast, Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30653).isSupported) {
            bottomToast.onDismiss(z, z2);
        }
    }

    /**
     * Animates before dismissing, whereas slideOut$default dismisses at once.
     */
    public static final void slideOut(BottomToast bottomToast, boolean z, boolean z2) {
        if (!PatchProxy.proxy(new Object[]{bottomToast, Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30657).isSupported) {
            bottomToast.animateDismiss(z, z2);
        }
    }

    /**
     * WindowHook.beforeAddView receives the view and its params first; only then is the view added
     * to the WindowManager.
     */
    public static void addViewSafely(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams) {
        if (!PatchProxy.proxy(new Object[]{windowManager, view, layoutParams}, null, changeQuickRedirect, true, 30649).isSupported) {
            WindowHook.beforeAddView(new Object[]{view, layoutParams});
            windowManager.addView(view, layoutParams);
        }
    }
}
