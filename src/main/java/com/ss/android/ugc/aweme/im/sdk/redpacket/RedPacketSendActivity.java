/*
 * Full-screen activity that slides a red-packet sending panel in over a background and slides it
 * out again before closing. onCreate goes through access$handleCreateSafely into handleCreate,
 * which reads a RedPacketEnv from the "params" extra and finishes at once if it is missing or
 * invalid. Otherwise it picks a group or one-to-one panel, binds it, and animates it in 10 ms
 * later. A back press, when backEnabled is set, cancels the panel's work and animates out, and
 * FinishAction closes the activity when that ends. Orientation requests and onStop go through
 * wrapper helpers that catch failures, and each method first defers to PatchProxy.proxy when that
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.R;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketAnimator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketSendPanel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketSendPanel2;
import com.ss.android.ugc.aweme.im.sdk.widget.MeasureFrameLayout;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RedPacketSendActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Passed to every PatchProxy.proxy call in this activity, which decides whether a method's
     * body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created map from view id to the view found for it, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Starts true; while false, onBackPressed does nothing, so the panel neither animates out nor
     * finishes.
     */
    public boolean backEnabled = true;
    /**
     * Declared as RedPacketSendPanel2 but may hold a RedPacketSendPanel, which the assignment
     * shows is a subtype. It is set only after handleCreate validates its params and stays null
     * when creation ends early.
     */
    public RedPacketSendPanel2 presenter;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25365).isSupported) {
            return;
        }
        // The system close animation is turned off right after finishing, because the visible exit
        // is the slide run by exitWithDialog.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void setBackEnabled(boolean enabled) {
        this.backEnabled = enabled;
    }

    /**
     * Static accessor that lets the delayed slide-in Runnable read the presenter field.
     */
    public static final RedPacketSendPanel2 access$getPresenter$p(RedPacketSendActivity redPacketSendActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketSendActivity}, null, changeQuickRedirect, true, 25356);
        if (proxy.isSupported) {
            return (RedPacketSendPanel2) proxy.result;
        }
        return redPacketSendActivity.presenter;
    }

    /**
     * Runs the stop path for onStop: handleStop notifies the tracker and calls super.onStop. Then,
     * only when EnterTransitionCrashOptimizer.getContext() is non-null, it forces a pre-draw
     * dispatch on the decor view. Any Throwable from that dispatch is swallowed, so stopping
     * itself cannot throw from this step.
     */
    public static void access$forceRedraw(RedPacketSendActivity redPacketSendActivity) {
        if (PatchProxy.proxy(new Object[]{redPacketSendActivity}, null, changeQuickRedirect, true, 25359).isSupported) {
            return;
        }
        redPacketSendActivity.handleStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                redPacketSendActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * On API 26, a translucent or floating activity has orientation requests dropped silently. On
     * other levels, or when the activity is opaque, the request goes straight to the base
     * implementation. If that throws IllegalArgumentException, the activity finishes unless it is
     * already finishing.
     */
    public static void access$setOrientationSafely(RedPacketSendActivity redPacketSendActivity, int orientation) {
        if (PatchProxy.proxy(new Object[]{redPacketSendActivity, Integer.valueOf(orientation)}, null, changeQuickRedirect, true, 25354).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(redPacketSendActivity)) {
                redPacketSendActivity.setOrientationUnsafe(orientation);
            }
        } catch (IllegalArgumentException ignored) {
            if (!redPacketSendActivity.isFinishing()) {
                redPacketSendActivity.finish();
            }
        }
    }

    public void exitWithDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25366).isSupported) {
            return;
        }
        // Pending panel work is cancelled before the slide-out starts, so nothing from the panel
        // runs while the exit animation plays.
        this.presenter.cancelAll();
        RedPacketAnimator redPacketAnimator = RedPacketAnimator.INSTANCE;
        MeasureFrameLayout measureFrameLayout = (MeasureFrameLayout) _$_findCachedViewById(R.id.translate_layout);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.bg_layout);
        // false selects the slide-out direction, the reverse of the true used on entry.
        // FinishAction is the completion action, so the activity closes only when the animation
        // ends.
        redPacketAnimator.animateVerticalSlide(this, measureFrameLayout, frameLayout, this.presenter.getOverlayView(), false, new RedPacketSendActivity.FinishAction(this));
    }

    // Finishes the activity once the exit animation is done.
    @Metadata
    static final class FinishAction extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held so invoke can finish this particular activity once the animation completes.
         */
        private final RedPacketSendActivity activity;

        FinishAction(RedPacketSendActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            // invoke returns Unit.INSTANCE to satisfy the Function0 contract; the real work is
            // finishActivity.
            finishActivity();
            return Unit.INSTANCE;
        }

        public final void finishActivity() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25347).isSupported) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * On API 26 with a translucent or floating window, fixOrientation runs before creation so
     * setup does not fail on the requested orientation. An IllegalArgumentException thrown during
     * creation finishes the activity instead of crashing it.
     */
    public static void access$handleCreateSafely(RedPacketSendActivity redPacketSendActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{redPacketSendActivity, bundle}, null, changeQuickRedirect, true, 25367).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(redPacketSendActivity)) {
                ActivityOrientationHelper.fixOrientation(redPacketSendActivity);
            }
            redPacketSendActivity.handleCreate(bundle);
        } catch (IllegalArgumentException ignored) {
            if (!redPacketSendActivity.isFinishing()) {
                redPacketSendActivity.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25362).isSupported) {
            return;
        }
        if (this.backEnabled) {
            exitWithDialog();
        }
    }

    /**
     * A repeat lookup of a found id is answered from the map without searching the hierarchy. A
     * null result is stored too, but a later get returns null, so that id is searched again on
     * every call.
     */
    public View _$_findCachedViewById(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 25360);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public void handleCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 25361).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        // The system open animation is turned off before super.onCreate, since the entry is the
        // slide started below.
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        Serializable serializableExtra = getIntent().getSerializableExtra("params");
        // A missing extra, or one of another Serializable type, becomes null here and is rejected
        // by the check that follows.
        RedPacketEnv redPacketEnv = (RedPacketEnv) ((serializableExtra instanceof RedPacketEnv) ? serializableExtra : null);
        if (redPacketEnv == null || !redPacketEnv.isValid()) {
            RedPacketLogger.INSTANCE.logError("RedPacketSendActivity", "onCreate params invalid: " + redPacketEnv);
            // Finishes before setContentView, so the layout is never inflated and presenter stays
            // null.
            finish();
            return;
        }
        setContentView(R.layout.fragment_send_red_packet);
        // Group conversations get RedPacketSendPanel and all others get RedPacketSendPanel2; both
        // are built on the same translate_layout container.
        if (redPacketEnv.isGroupConversation()) {
            MeasureFrameLayout measureFrameLayout = (MeasureFrameLayout) _$_findCachedViewById(R.id.translate_layout);
            this.presenter = new RedPacketSendPanel(this, measureFrameLayout);
        } else {
            MeasureFrameLayout measureFrameLayout2 = (MeasureFrameLayout) _$_findCachedViewById(R.id.translate_layout);
            this.presenter = new RedPacketSendPanel2(this, measureFrameLayout2);
        }
        RedPacketSendPanel2 redPacketSendPanel2 = this.presenter;
        redPacketSendPanel2.bindPanel(redPacketEnv);
        MeasureFrameLayout measureFrameLayout3 = (MeasureFrameLayout) _$_findCachedViewById(R.id.translate_layout);
        // Hidden so the panel does not show at its final position before the slide-in starts.
        measureFrameLayout3.setVisibility(View.INVISIBLE);
        ((MeasureFrameLayout) _$_findCachedViewById(R.id.translate_layout)).postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25348).isSupported) {
                    return;
                }
                RedPacketAnimator redPacketAnimator = RedPacketAnimator.INSTANCE;
                RedPacketSendActivity activity = RedPacketSendActivity.this;
                // true means slide in, and null means no completion action runs. The 10 ms
                // postDelayed lets the layout be attached and measured before the animation reads
                // its size.
                RedPacketAnimator.animateVerticalSlide$default(redPacketAnimator, activity,
                        (MeasureFrameLayout) activity._$_findCachedViewById(R.id.translate_layout),
                        (FrameLayout) RedPacketSendActivity.this._$_findCachedViewById(R.id.bg_layout),
                        access$getPresenter$p(RedPacketSendActivity.this).getOverlayView(), true, null, 32, null);
            }
        }, 10);
    }

    /**
     * Calls super.onStop directly; onStop reaches it only through access$forceRedraw.
     */
    public void handleStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25357).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Calls the base implementation directly, skipping the override of setRequestedOrientation and
     * its API 26 check.
     */
    public void setOrientationUnsafe(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 25355).isSupported) {
            return;
        }
        super.setRequestedOrientation(orientation);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 25352).isSupported) {
            return;
        }
        // All creation work goes through the guarded helper, so an IllegalArgumentException during
        // setup finishes the activity.
        access$handleCreateSafely(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25363).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25364).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25358).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
        // Called on every resume, after the super call.
        RedPacketUtils.interceptVerifyResult();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25353).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25349).isSupported) {
            return;
        }
        // Delegates all stop work, including the super call, to access$forceRedraw.
        access$forceRedraw(this);
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 25350).isSupported) {
            return;
        }
        // Every orientation request, from callers or the framework, is filtered by
        // access$setOrientationSafely.
        access$setOrientationSafely(this, orientation);
    }

    /**
     * Empty override, so BaseActivity's status bar coloring is replaced with a no-op for this
     * activity.
     */
    @Override
    public void setStatusBarColor() {
    }
}
