/*
 * The same pattern as DebugActivity, applied to a second fragment activity. Each lifecycle
 * callback is reported to ActivityLifecycleTracker and then passed to the framework, unless
 * PatchProxy claims the call first. onStop goes through stopMonitoringAndRedraw and
 * stopMonitoring, where super.onStop finally runs, and may then trigger a pre-draw pass.
 */
package com.ss.android.ugc.aweme.im.sdk.debug;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class QosDebugActivity extends FragmentActivity {
    /**
     * Every PatchProxy check in this class reads this field; each method supplies its own fixed
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The stop is reported first, then the redraw. The pre-draw dispatch needs a non-null
     * EnterTransitionCrashOptimizer context, and any Throwable it raises is ignored.
     */
    public static void stopMonitoringAndRedraw(QosDebugActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 16951).isSupported) {
            return;
        }
        activity.stopMonitoring();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable t) {
                // do nothing
            }
        }
    }

    /**
     * super.onStop is called only here. Android expects it during onStop, so moving or removing it
     * would break the stop sequence.
     */
    public void stopMonitoring() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16955).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16950).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16956).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16957).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16953).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16952).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16948).isSupported) {
            return;
        }
        // This delegates the whole stop, including the framework's onStop, to the static helper.
        stopMonitoringAndRedraw(this);
    }
}
