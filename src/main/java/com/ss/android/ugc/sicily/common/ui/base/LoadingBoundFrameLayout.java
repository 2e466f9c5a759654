/*
 * Adds a loading stage to the rebound behaviour of ReboundLayout. When a released drag along the
 * layout's orientation passes loadingBoundRange in an allowed direction, the price view is
 * animated to sit at exactly that range. It is held there while loading is true, and the rebound
 * runs only once setLoading(false) is called. Each constructor installs a rebound trigger that
 * chooses between rebounding at once and this loading path, plus a rebound listener that moves the
 * optional loading view with the drag and forwards each event to reboundListener2. The
 * LoadingInterceptor has the final say on whether loading starts; with no interceptor set, the
 * view rebounds at once.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LoadingBoundFrameLayout extends ReboundLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Distance a drag must reach to start loading, 64 dp in pixels by default, and also the offset
     * the price view is held at while loading. The initializer can call getContext() because the
     * superclass constructor has already run.
     */
    public float loadingBoundRange = ViewUtilsKt.dpToPx(getContext(), 64);
    /**
     * Changed only through setLoading, which acts only when the value actually changes.
     */
    public boolean loading;
    /**
     * animateRebound asks this whether loading may start for the given offsets; while it is null,
     * loading never starts.
     */
    public LoadingInterceptor loadingListener;
    /**
     * Optional view translated by the drag offsets while enableTriggerLoading is true.
     */
    public View loadingView;
    /**
     * Defaults to true. When false, every release rebounds at once and the loading view is not
     * moved.
     */
    public boolean enableTriggerLoading = true;
    /**
     * Holds the rebound stored by animateRebound while loading; setLoading(false) runs and clears
     * it.
     */
    public Runnable pendingRunnable;
    /**
     * Outside listener that receives the forwarded rebound events. The constructors pass their own
     * listener to setReboundListener, so outside code registers here instead.
     */
    public ReboundListener reboundListener2;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public interface LoadingInterceptor {
        boolean canTrigger(float x, float y);
    }

    /**
     * Installs the trigger and listener below. The other two constructors install identical copies
     * after their own super call, so a change here must be repeated in all three.
     */
    public LoadingBoundFrameLayout(Context context) {
        super(context);
        setReboundTrigger(new ReboundTrigger() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void trigger(float x, float y, Runnable runnable) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y), runnable}, this, changeQuickRedirect, false, 48375).isSupported) {
                    // With loading disabled, every release rebounds at once.
                    if (!LoadingBoundFrameLayout.this.getEnableTriggerLoading()) {
                        runnable.run();
                        return;
                    }
                    View priceView = LoadingBoundFrameLayout.this.getPriceView();
                    // Vertical case (orientation 1): y must reach +range with direction bit 1 set,
                    // or -range with bit 2 set. For example, with a range of 192 px and direction
                    // 3, y = 200 triggers and y = -100 does not; with direction 1, y = -200 does
                    // not trigger either.
                    boolean verticalTriggered = LoadingBoundFrameLayout.this.getOrientation() == 1 && ((y >= LoadingBoundFrameLayout.this.getLoadingBoundRange() && (LoadingBoundFrameLayout.this.getDirection() & 1) == 1) || (y <= (-LoadingBoundFrameLayout.this.getLoadingBoundRange()) && (LoadingBoundFrameLayout.this.getDirection() & 2) == 2)) && Math.abs(y) >= LoadingBoundFrameLayout.this.getLoadingBoundRange();
                    // The same test on x when the orientation is 0.
                    boolean horizontalTriggered = LoadingBoundFrameLayout.this.getOrientation() == 0 && ((x >= LoadingBoundFrameLayout.this.getLoadingBoundRange() && (LoadingBoundFrameLayout.this.getDirection() & 1) == 1) || (x <= (-LoadingBoundFrameLayout.this.getLoadingBoundRange()) && (LoadingBoundFrameLayout.this.getDirection() & 2) == 2)) && Math.abs(x) >= LoadingBoundFrameLayout.this.getLoadingBoundRange();
                    // Runs the plain rebound when neither axis passed the bound or there is no
                    // price view to move.
                    if ((!verticalTriggered && !horizontalTriggered) || priceView == null) {
                        runnable.run();
                    } else {
                        // Otherwise starts the loading path with half the rebound duration; the
                        // runnable is not run on this branch.
                        LoadingBoundFrameLayout.animateReboundFor(LoadingBoundFrameLayout.this, priceView, x, y, LoadingBoundFrameLayout.this.getReboundDuration() / 2);
                    }
                }
            }
        });
        setReboundListener(new ReboundListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDragged(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48379).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onDragged(x, y);
                    }
                    LoadingBoundFrameLayout.translateLayout(LoadingBoundFrameLayout.this, x, y);
                }
            }

            @Override
            public void onReboundStart(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48377).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundStart(x, y);
                    }
                }
            }

            @Override
            public void onReboundProgress(float x, float y) {
                // Also moves the loading view, so it keeps matching the offsets reported during
                // the rebound.
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48378).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundProgress(x, y);
                    }
                    LoadingBoundFrameLayout.translateLayout(LoadingBoundFrameLayout.this, x, y);
                }
            }

            @Override
            public void onReboundEnd() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48376).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundEnd();
                    }
                }
            }
        });
    }

    /**
     * Static bridge through which the anonymous trigger reaches the private animateRebound.
     */
    public static final void animateReboundFor(LoadingBoundFrameLayout loadingBoundFrameLayout, View view, float x, float y, long duration) {
        if (!PatchProxy.proxy(new Object[]{loadingBoundFrameLayout, view, Float.valueOf(x), Float.valueOf(y), new Long(duration)}, null, changeQuickRedirect, true, 48389).isSupported) {
            loadingBoundFrameLayout.animateRebound(view, x, y, duration);
        }
    }

    /**
     * Static bridge through which the anonymous listeners reach the private translateLoadingView.
     */
    public static final void translateLayout(LoadingBoundFrameLayout loadingBoundFrameLayout, float x, float y) {
        if (!PatchProxy.proxy(new Object[]{loadingBoundFrameLayout, Float.valueOf(x), Float.valueOf(y)}, null, changeQuickRedirect, true, 48390).isSupported) {
            loadingBoundFrameLayout.translateLoadingView(x, y);
        }
    }

    public final boolean getEnableTriggerLoading() {
        return this.enableTriggerLoading;
    }

    public final float getLoadingBoundRange() {
        return this.loadingBoundRange;
    }

    public final LoadingInterceptor getLoadingListener() {
        return this.loadingListener;
    }

    public final View getLoadingView() {
        return this.loadingView;
    }

    public final ReboundListener getReboundListener2() {
        return this.reboundListener2;
    }

    public final void setEnableTriggerLoading(boolean enabled) {
        this.enableTriggerLoading = enabled;
    }

    /**
     * Acts only when the value changes. Going false runs the stored rebound, if any, and clears
     * it; going true does nothing more. A call with false while not loading leaves any stored
     * rebound in place.
     */
    public final void setLoading(boolean loading) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 48388).isSupported && loading != this.loading) {
            this.loading = loading;
            if (!loading) {
                Runnable runnable = this.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                }
                this.pendingRunnable = null;
            }
        }
    }

    public final void setLoadingBoundRange(float range) {
        this.loadingBoundRange = range;
    }

    public final void setLoadingListener(LoadingInterceptor loadingInterceptor) {
        this.loadingListener = loadingInterceptor;
    }

    public final void setLoadingView(View view) {
        this.loadingView = view;
    }

    public final void setReboundListener2(ReboundListener reboundListener) {
        this.reboundListener2 = reboundListener;
    }

    /**
     * Does nothing when there is no loading view or enableTriggerLoading is false.
     */
    private final void translateLoadingView(float x, float y) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48386).isSupported) {
            View view = this.loadingView;
            if (view != null && this.enableTriggerLoading) {
                view.setTranslationX(x);
                view.setTranslationY(y);
            }
        }
    }

    /**
     * Same setup as the single-argument constructor, after passing the attributes to the
     * superclass.
     */
    public LoadingBoundFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setReboundTrigger(new ReboundTrigger() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void trigger(float x, float y, Runnable runnable) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y), runnable}, this, changeQuickRedirect, false, 48375).isSupported) {
                    if (!LoadingBoundFrameLayout.this.getEnableTriggerLoading()) {
                        runnable.run();
                        return;
                    }
                    View priceView = LoadingBoundFrameLayout.this.getPriceView();
                    boolean verticalTriggered = LoadingBoundFrameLayout.this.getOrientation() == 1 && ((y >= LoadingBoundFrameLayout.this.getLoadingBoundRange() && (LoadingBoundFrameLayout.this.getDirection() & 1) == 1) || (y <= (-LoadingBoundFrameLayout.this.getLoadingBoundRange()) && (LoadingBoundFrameLayout.this.getDirection() & 2) == 2)) && Math.abs(y) >= LoadingBoundFrameLayout.this.getLoadingBoundRange();
                    boolean horizontalTriggered = LoadingBoundFrameLayout.this.getOrientation() == 0 && ((x >= LoadingBoundFrameLayout.this.getLoadingBoundRange() && (LoadingBoundFrameLayout.this.getDirection() & 1) == 1) || (x <= (-LoadingBoundFrameLayout.this.getLoadingBoundRange()) && (LoadingBoundFrameLayout.this.getDirection() & 2) == 2)) && Math.abs(x) >= LoadingBoundFrameLayout.this.getLoadingBoundRange();
                    if ((!verticalTriggered && !horizontalTriggered) || priceView == null) {
                        runnable.run();
                    } else {
                        LoadingBoundFrameLayout.animateReboundFor(LoadingBoundFrameLayout.this, priceView, x, y, LoadingBoundFrameLayout.this.getReboundDuration() / 2);
                    }
                }
            }
        });
        setReboundListener(new ReboundListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDragged(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48379).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onDragged(x, y);
                    }
                    LoadingBoundFrameLayout.translateLayout(LoadingBoundFrameLayout.this, x, y);
                }
            }

            @Override
            public void onReboundStart(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48377).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundStart(x, y);
                    }
                }
            }

            @Override
            public void onReboundProgress(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48378).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundProgress(x, y);
                    }
                    LoadingBoundFrameLayout.translateLayout(LoadingBoundFrameLayout.this, x, y);
                }
            }

            @Override
            public void onReboundEnd() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48376).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundEnd();
                    }
                }
            }
        });
    }

    /**
     * Same setup as the single-argument constructor, after passing the attributes and default
     * style to the superclass.
     */
    public LoadingBoundFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setReboundTrigger(new ReboundTrigger() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void trigger(float x, float y, Runnable runnable) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y), runnable}, this, changeQuickRedirect, false, 48375).isSupported) {
                    if (!LoadingBoundFrameLayout.this.getEnableTriggerLoading()) {
                        runnable.run();
                        return;
                    }
                    View priceView = LoadingBoundFrameLayout.this.getPriceView();
                    boolean verticalTriggered = LoadingBoundFrameLayout.this.getOrientation() == 1 && ((y >= LoadingBoundFrameLayout.this.getLoadingBoundRange() && (LoadingBoundFrameLayout.this.getDirection() & 1) == 1) || (y <= (-LoadingBoundFrameLayout.this.getLoadingBoundRange()) && (LoadingBoundFrameLayout.this.getDirection() & 2) == 2)) && Math.abs(y) >= LoadingBoundFrameLayout.this.getLoadingBoundRange();
                    boolean horizontalTriggered = LoadingBoundFrameLayout.this.getOrientation() == 0 && ((x >= LoadingBoundFrameLayout.this.getLoadingBoundRange() && (LoadingBoundFrameLayout.this.getDirection() & 1) == 1) || (x <= (-LoadingBoundFrameLayout.this.getLoadingBoundRange()) && (LoadingBoundFrameLayout.this.getDirection() & 2) == 2)) && Math.abs(x) >= LoadingBoundFrameLayout.this.getLoadingBoundRange();
                    if ((!verticalTriggered && !horizontalTriggered) || priceView == null) {
                        runnable.run();
                    } else {
                        LoadingBoundFrameLayout.animateReboundFor(LoadingBoundFrameLayout.this, priceView, x, y, LoadingBoundFrameLayout.this.getReboundDuration() / 2);
                    }
                }
            }
        });
        setReboundListener(new ReboundListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDragged(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48379).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onDragged(x, y);
                    }
                    LoadingBoundFrameLayout.translateLayout(LoadingBoundFrameLayout.this, x, y);
                }
            }

            @Override
            public void onReboundStart(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48377).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundStart(x, y);
                    }
                }
            }

            @Override
            public void onReboundProgress(float x, float y) {
                if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48378).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundProgress(x, y);
                    }
                    LoadingBoundFrameLayout.translateLayout(LoadingBoundFrameLayout.this, x, y);
                }
            }

            @Override
            public void onReboundEnd() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48376).isSupported) {
                    ReboundListener reboundListener2 = LoadingBoundFrameLayout.this.getReboundListener2();
                    if (reboundListener2 != null) {
                        reboundListener2.onReboundEnd();
                    }
                }
            }
        });
    }

    /**
     * Loading path for a released drag. If the interceptor allows it, the view animates to the
     * loading offset, loading is set and the final rebound is stored for later. Otherwise the
     * three-argument animateRebound runs at once.
     */
    private final void animateRebound(final View view, final float x, final float y, long duration) {
        if (!PatchProxy.proxy(new Object[]{view, Float.valueOf(x), Float.valueOf(y), new Long(duration)}, this, changeQuickRedirect, false, 48384).isSupported) {
            LoadingInterceptor loadingInterceptor = this.loadingListener;
            if (loadingInterceptor != null && loadingInterceptor.canTrigger(x, y)) {
                // On each frame the view's current translation is reported to
                // getReboundListener(). When that is the listener installed by the constructor,
                // the loading view follows the price view and reboundListener2 sees the progress.
                ViewPropertyAnimator updateListener = view.animate().setInterpolator(getReboundInterpolator()).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 48380).isSupported) {
                            ReboundListener reboundListener = LoadingBoundFrameLayout.this.getReboundListener();
                            if (reboundListener != null) {
                                reboundListener.onReboundProgress(view.getTranslationX(), view.getTranslationY());
                            }
                        }
                    }
                });
                // Only axes with a non-zero offset move, each to plus or minus loadingBoundRange
                // by the sign of the offset. For example, x = 0 and y = 250 with a range of 192 px
                // move the view to translationY 192 and leave translationX as it is.
                if (x != 0.0f) {
                    updateListener.translationX(x > 0 ? this.loadingBoundRange : -this.loadingBoundRange);
                }
                if (y != 0.0f) {
                    updateListener.translationY(y > 0 ? this.loadingBoundRange : -this.loadingBoundRange);
                }
                updateListener.setDuration(duration).start();
                // setLoading(true) runs nothing, so storing the runnable afterwards is safe to
                // reorder. If loading is already true, that call does nothing and the stored
                // rebound is simply replaced.
                setLoading(true);
                // Rebound is deferred until loading finishes
                this.pendingRunnable = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48381).isSupported) {
                            // Runs the deferred rebound from the held position, with the offsets
                            // of the original drag.
                            LoadingBoundFrameLayout.this.animateRebound(view, x, y);
                        }
                    }
                };
                return;
            }
            // There is no interceptor, or it declined, so the view rebounds immediately without
            // entering loading.
            animateRebound(view, x, y);
        }
    }
}
