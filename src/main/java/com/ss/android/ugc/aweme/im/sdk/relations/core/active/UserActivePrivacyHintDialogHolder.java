/*
 * Hosts the user-active privacy hint dialog in a FragmentActivity and finishes once the dialog
 * reports true. Every lifecycle override reports to ActivityLifecycleTracker before calling the
 * superclass. onStop is routed through refreshDecorView, which performs the tracked stop and then,
 * when EnterTransitionCrashOptimizer has a context, forces a pre-draw pass on the decor view.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class UserActivePrivacyHintDialogHolder extends FragmentActivity {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Performs the real stop: reports to the tracker and then calls FragmentActivity.onStop;
     * onStop itself reaches here only through refreshDecorView.
     */
    public void onStopInternal() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26888).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Runs the stop first, then dispatches OnPreDraw to the decor view's observer so registered
     * pre-draw listeners fire; any throwable from that step is swallowed, and the pass is skipped
     * entirely when EnterTransitionCrashOptimizer.getContext() is null.
     */
    public static void refreshDecorView(UserActivePrivacyHintDialogHolder userActivePrivacyHintDialogHolder) {
        if (PatchProxy.proxy(new Object[]{userActivePrivacyHintDialogHolder}, null, quickRedirect, true, 26882).isSupported) {
            return;
        }
        userActivePrivacyHintDialogHolder.onStopInternal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                userActivePrivacyHintDialogHolder.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 26881).isSupported) {
            return;
        }
        // The tracker is told before super.onCreate, the same order used by every other lifecycle
        // method here.
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(2131493168);
        // Closes this holder once the dialog reports true.
        final class DialogResultCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object result) {
                invoke(((Boolean) result).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * Boolean-typed entry for the dialog result; the generic invoke above unboxes to it
             * and returns Unit.
             */
            public final void invoke(boolean z) {
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                        26878).isSupported) {
                    return;
                }
                if (z) {
                    UserActivePrivacyHintDialogHolder.this.finish();
                }
            }

            public DialogResultCallback() {
                super(1);
            }
        }
        // The dialog is added through this activity's support fragment manager, and the callback
        // captures the activity so it can call finish.
        UserActivePrivacyHintDialog.LAUNCHER.show(getSupportFragmentManager(), new DialogResultCallback());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26886).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26887).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26884).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26883).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Does not call super directly; refreshDecorView does so via onStopInternal, so super.onStop
     * runs once per stop.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26879).isSupported) {
            return;
        }
        refreshDecorView(this);
    }
}
