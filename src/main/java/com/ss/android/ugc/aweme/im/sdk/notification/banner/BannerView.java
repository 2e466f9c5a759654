/*
 * Abstract base for in-app push banners, built as a FrameLayout. The constructor inflates a root
 * layout chosen by the subclass's BannerStyle, sets default placement (full width, top, below the
 * status bar) and installs a fling detector. Slide-in and slide-out animations move rootBannerView
 * along translationY, and only when InAppPushSwitch is enabled. Show, dismiss and timer events go
 * to the attached BaseBannerWindow, and BannerManager can block gesture dismissal. Subclasses
 * supply the style, data binding, visibility and action callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InAppPushSwitch;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class BannerView extends FrameLayout {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Starts as MATCH_PARENT × WRAP_CONTENT with gravity TOP and topMargin equal to the status bar
     * height; setBannerLayoutParams can replace it.
     */
    public FrameLayout.LayoutParams bannerLayoutParams;
    /**
     * Null when the style is BannerStyle.NONE; otherwise the inflated style layout, whose root
     * must be a FrameLayout.
     */
    public ViewGroup rootBannerView;
    /**
     * When null, notifyShow, notifyDismiss and dismissInternal do nothing.
     */
    public BaseBannerWindow bannerListener;
    public final GestureDetector gestureDetector;
    /**
     * Blocks fling dismissal only when set and its enabled flag is false; a null holder allows it.
     */
    public BannerManager stateHolder;

    public final FrameLayout.LayoutParams getBannerLayoutParams() {
        return this.bannerLayoutParams;
    }

    public final ViewGroup getRootBannerView() {
        return rootBannerView;
    }

    public abstract BannerStyle getBannerViewStyle();

    public abstract void bindPush(BannerData bannerData);

    public void onBannerInflated() {
    }

    public abstract void hideBanner();

    /**
     * Restarts the window's timer each time the banner is shown.
     */
    public final void notifyShow() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24644).isSupported) {
            return;
        }
        BaseBannerWindow baseBannerWindow = this.bannerListener;
        if (baseBannerWindow != null) {
            baseBannerWindow.restartTimer();
        }
    }

    public final void notifyDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24647).isSupported) {
            return;
        }
        BaseBannerWindow baseBannerWindow = this.bannerListener;
        if (baseBannerWindow != null) {
            baseBannerWindow.cancelTimer();
        }
    }

    public abstract void setActionListener(Function1<? super Integer, Unit> listener);

    /**
     * Called from this class's constructor, before any subclass constructor body runs, so
     * getBannerViewStyle must not depend on subclass fields, which are still unset at that point.
     */
    private void initBannerView() {
        FrameLayout frameLayout;
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24646).isSupported) {
            return;
        }
        BannerStyle bannerViewStyle = getBannerViewStyle();
        if (bannerViewStyle != BannerStyle.NONE) {
            // Inflated with no parent, so the layout is not attached to this view; it is only
            // stored in rootBannerView. A root that is not a FrameLayout fails the cast with
            // ClassCastException.
            View inflate = View.inflate(getContext(), bannerViewStyle.getBannerStyleLayoutId(), null);
            if (inflate != null) {
                frameLayout = (FrameLayout) inflate;
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        } else {
            frameLayout = null;
        }
        this.rootBannerView = frameLayout;
    }

    /**
     * Slides the banner down from above the status bar.
     */
    public void animateIn() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24641).isSupported) {
            return;
        }
        if (InAppPushSwitch.instance.isEnabled()) {
            // Starts one banner height above its resting place: 80 dp plus the status bar. At
            // density 3 with a 72 px status bar, it goes from -(240 + 72) = -312 px to 0 over 300
            // ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.rootBannerView, "translationY", -(UIUtils2.dip2Px(getContext(), 80.0f) + ((float) UIUtils2.getStatusBarHeight(getContext()))), 0.0f).setDuration(300L);
            animator.start();
            return;
        }
    }

    /**
     * Runs the end action once the slide-out animation reaches its target value.
     */
    public static final class AnimationEndListener implements ValueAnimator.AnimatorUpdateListener {
        public static ChangeQuickRedirect changeRedirect;

        public final float targetValue;

        public final Function0<Unit> onEnd;

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeRedirect, false, 24631).isSupported) {
                Object animatedValue = valueAnimator.getAnimatedValue();
                if (animatedValue != null) {
                    // Exact equality works because an ObjectAnimator's final frame yields exactly
                    // the end value. If the animation is cancelled before that frame, onEnd never
                    // runs. A null animated value raises TypeCastException.
                    if (((Float) animatedValue).floatValue() == this.targetValue) {
                        Function0<Unit> action = this.onEnd;
                        if (action != null) {
                            action.invoke();
                            return;
                        }
                        return;
                    }
                    return;
                }
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }

        public AnimationEndListener(float targetValue, Function0<Unit> onEnd) {
            this.targetValue = targetValue;
            this.onEnd = onEnd;
        }
    }

    public void animateOut(final Function0<Unit> onEnd) {
        if (PatchProxy.proxy(new Object[]{onEnd}, this, changeRedirect, false, 24639).isSupported) {
            return;
        }
        if (InAppPushSwitch.instance.isEnabled()) {
            // Uses this view's measured height plus the status bar. With 200 px and 72 px, it
            // animates from 0 to -272 px, and onEnd fires on the frame that reaches -272.
            float hiddenTranslation = -(((float) getMeasuredHeight()) + ((float) UIUtils2.getStatusBarHeight(getContext())));
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.rootBannerView, "translationY", 0.0f, hiddenTranslation).setDuration(300L);
            animator.addUpdateListener(new AnimationEndListener(hiddenTranslation, onEnd));
            animator.start();
            return;
        }
        // With the switch off there is no animation, and onEnd runs at once, on the caller's
        // thread.
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    public final void setBannerListener(BaseBannerWindow baseBannerWindow) {
        if (!PatchProxy.proxy(new Object[]{baseBannerWindow}, this, changeRedirect, false, 24643).isSupported) {
            this.bannerListener = baseBannerWindow;
        }
    }

    public void setBannerLayoutParams(FrameLayout.LayoutParams layoutParams) {
        if (!PatchProxy.proxy(new Object[]{layoutParams}, this, changeRedirect, false, 24648).isSupported) {
            this.bannerLayoutParams = layoutParams;
        }
    }

    public final void setRootBannerView(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeRedirect, false, 24638).isSupported) {
            this.rootBannerView = viewGroup;
        }
    }

    public final void setBannerState(BannerManager bannerManager) {
        if (!PatchProxy.proxy(new Object[]{bannerManager}, this, changeRedirect, false, 24634).isSupported) {
            this.stateHolder = bannerManager;
        }
    }

    public abstract void setBannerVisible(boolean visible);

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, changeRedirect, false, 24637);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Always returning true claims the down event, so the rest of the gesture keeps coming to
        // this view and the detector can see a fling.
        this.gestureDetector.onTouchEvent(motionEvent);
        super.onTouchEvent(motionEvent);
        return true;
    }

    public final void dismissInternal(final boolean fromGesture, final Function0<Unit> onDismissed) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(fromGesture ? (byte) 1 : 0), onDismissed}, this, changeRedirect, false, 24636).isSupported) {
            return;
        }
        BaseBannerWindow baseBannerWindow = this.bannerListener;
        if (baseBannerWindow != null) {
            baseBannerWindow.dismiss(fromGesture, onDismissed);
        }
    }

    /**
     * Default-argument bridge: mask bit 1 resets fromGesture to false and bit 2 resets onDismissed
     * to null, so mask 3 becomes dismissInternal(false, null). A non-null handler is rejected.
     */
    public static void dismissInternal$default(BannerView bannerView, boolean fromGesture, Function0 onDismissed, int mask, Object handler) {
        if (PatchProxy.proxy(new Object[]{bannerView, Byte.valueOf(fromGesture ? (byte) 1 : 0), onDismissed, Integer.valueOf(mask), handler}, null, changeRedirect, true, 24640).isSupported) {
            return;
        }
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismiss");
        }
        if ((mask & 1) != 0) {
            fromGesture = false;
        }
        if ((mask & 2) != 0) {
            onDismissed = null;
        }
        bannerView.dismissInternal(fromGesture, onDismissed);
    }

    /**
     * Do-nothing callback passed as onDismissed when a fling dismisses the banner.
     */
    public static final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoopAction INSTANCE = new NoopAction();

        public final void noop() {
        }

        public NoopAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public BannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initBannerView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = UIUtils2.getStatusBarHeight(context);
        this.bannerLayoutParams = layoutParams;
        GestureDetector.SimpleOnGestureListener flingListener = new GestureDetector.SimpleOnGestureListener() {

            public static ChangeQuickRedirect changeRedirect;

            /**
             * A mostly vertical upward fling dismisses the banner.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float divisor;
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeRedirect, false, 24632);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                } else if (e1 == null || e2 == null) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                } else {
                    BannerManager bannerManager = BannerView.this.stateHolder;
                    // A disabled holder hands the fling to the default listener, which does not
                    // consume it.
                    if (bannerManager != null && !bannerManager.enabled) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                    // Horizontal travel, start minus end. When it is zero, 1 is used as the
                    // divisor to avoid dividing by zero.
                    float dx = e1.getX() - e2.getX();
                    if (dx == 0.0f) {
                        divisor = 1.0f;
                    } else {
                        divisor = dx;
                    }
                    float slope = 0.0f;
                    if (e1.getY() > e2.getY()) {
                        slope = (e1.getY() - e2.getY()) / Math.abs(divisor);
                    }
                    // Slope is upward travel over horizontal travel, and it stays 0 for downward
                    // flings. Up 100 px and sideways 200 px gives 0.5, so the fling is kept. Up
                    // 100 and sideways 50 gives 2, and a straight 30 px upward fling gives 30/1:
                    // both dismiss. The threshold means steeper than about 33 degrees; velocity is
                    // not checked.
                    if (!(slope > 0.65f)) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                    BannerView.this.dismissInternal(true, NoopAction.INSTANCE);
                    return true;
                }
            }
        };
        this.gestureDetector = new GestureDetector(context, flingListener);
    }
}
