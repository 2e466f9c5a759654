/*
 * Hosts the settings page, whose content fragment is a SettingFragment2. Each lifecycle callback
 * reports the transition to ActivityLifecycleTracker before the superclass runs. onCreate and
 * setRequestedOrientation pass through static helpers: on API 26 these treat translucent or
 * floating activities specially, and they finish the activity when the superclass throws
 * IllegalArgumentException. onStop goes through dispatchPreDraw, which stops first and then forces
 * a pre-draw pass. Most methods first offer the call to PatchProxy and return early, or return its
 * result, when it is supported.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageBaseActivity;

import kotlin.Metadata;

@Metadata
public final class SettingActivity extends SettingPageBaseActivity {
    public static ChangeQuickRedirect redirector;

    @Override
    public Fragment createContentFragment() {
        // Creation is left to createSettingFragment, which holds the PatchProxy check.
        return createSettingFragment();
    }

    public SettingFragment2 createSettingFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66535);
        return proxy.isSupported ? (SettingFragment2) proxy.result : new SettingFragment2();
    }

    // Stops the activity, then forces a pre-draw pass while the enter-transition optimizer is active.
    public static void dispatchPreDraw(SettingActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, redirector, true, 66544).isSupported) {
            return;
        }
        // The stop is reported and super.onStop has finished before the pre-draw dispatch is
        // tried.
        activity.superOnStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Any Throwable from the dispatch is swallowed, so onStop always returns normally
            // after the superclass stop.
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    // On API 26 the request is skipped for activities the helper flags; a rejected request finishes the activity.
    public static void setOrientationSafely(SettingActivity activity, int i) {
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, null, redirector, true, 66547).isSupported) {
            return;
        }
        try {
            // The check applies only at SDK_INT 26; on every other level the request always
            // reaches the superclass.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return;
            }
            activity.superSetRequestedOrientation(i);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    // On API 26 the helper adjusts flagged activities before creation; a rejected creation finishes the activity.
    public static void superOnCreateSafely(SettingActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, redirector, true, 66543).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                // fixOrientation runs before super.onCreate, so any adjustment is in place when
                // the superclass creates the activity.
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.superOnCreate(bundle);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 66537).isSupported) {
            return;
        }
        setOrientationSafely(this, i);
    }

    /**
     * Public entry to the superclass method, so the static helper can reach it without going back
     * through the override above, which would loop.
     */
    public void superSetRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 66550).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    /**
     * Reports creation to the tracker and then runs the superclass onCreate; it is reached only
     * through superOnCreateSafely.
     */
    public void superOnCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, redirector, false, 66542).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirector, false, 66539).isSupported) {
            return;
        }
        // super.onCreate is not called directly here; superOnCreateSafely calls it through
        // superOnCreate.
        superOnCreateSafely(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 66540).isSupported) {
            return;
        }
        // Each transition is reported to the tracker before the superclass handles it.
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Reports the stop and then runs the superclass onStop; it is called from dispatchPreDraw, not
     * from onStop itself.
     */
    public void superOnStop() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 66541).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 66545).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 66549).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 66536).isSupported) {
            return;
        }
        // super.onStop is not called directly here; dispatchPreDraw runs it through superOnStop.
        dispatchPreDraw(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 66548).isSupported) {
            return;
        }
        // The destroy is reported before the superclass tears the activity down.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }
}
