/*
 * Hosts the privacy settings screen: the base activity asks createContentFragment for its content,
 * which here is a new PrivacySettingFragment2. Each lifecycle callback reaches
 * ActivityLifecycleTracker before the matching super method. onCreate, onStop and
 * setRequestedOrientation are routed through static helpers that add guards. Every method starts
 * with a PatchProxy.proxy call carrying its own id; when that result is supported, the method
 * returns early, or returns the proxy result, and its normal body is skipped.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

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
public final class SettingPrivacyActivity extends SettingPageBaseActivity {
    /**
     * Shared static redirect passed to every PatchProxy.proxy call in this class, from instance
     * and static methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.settingpage.impl.SettingPageBaseActivity
    public Fragment createContentFragment() {
        return createPrivacyFragment();
    }

    /**
     * When the proxy handles the call, its result is cast and returned in place of a new fragment.
     */
    public PrivacySettingFragment2 createPrivacyFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66456);
        if (proxy.isSupported) {
            return (PrivacySettingFragment2) proxy.result;
        }
        return new PrivacySettingFragment2();
    }

    /**
     * Replaces the normal onStop body. It stops the activity first. Then, only when
     * EnterTransitionCrashOptimizer holds a context, it forces a pre-draw pass on the decor view
     * and discards any Throwable that pass raises.
     */
    public static void dispatchPreDraw(SettingPrivacyActivity settingPrivacyActivity) {
        // Static helpers pass null as the target and true as the static flag to the proxy.
        if (PatchProxy.proxy(new Object[]{settingPrivacyActivity}, null, changeQuickRedirect, true, 66446).isSupported) {
            return;
        }
        settingPrivacyActivity.performStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                settingPrivacyActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * On API 26 with a translucent or floating window, the orientation request is dropped;
     * otherwise it goes through applyOrientation. An IllegalArgumentException finishes the
     * activity unless it is already finishing.
     */
    public static void setOrientationSafely(SettingPrivacyActivity settingPrivacyActivity, int i) {
        if (PatchProxy.proxy(new Object[]{settingPrivacyActivity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 66450).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(settingPrivacyActivity)) {
                settingPrivacyActivity.applyOrientation(i);
            }
        } catch (IllegalArgumentException unused) {
            if (!settingPrivacyActivity.isFinishing()) {
                settingPrivacyActivity.finish();
            }
        }
    }

    /**
     * Called from onCreate. On API 26 with a translucent or floating window,
     * ActivityOrientationHelper.fixOrientation runs before creation. An IllegalArgumentException
     * from either step finishes the activity instead of propagating.
     */
    public static void createSafely(SettingPrivacyActivity settingPrivacyActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{settingPrivacyActivity, bundle}, null, changeQuickRedirect, true, 66454).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(settingPrivacyActivity)) {
                ActivityOrientationHelper.fixOrientation(settingPrivacyActivity);
            }
            settingPrivacyActivity.performCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (!settingPrivacyActivity.isFinishing()) {
                settingPrivacyActivity.finish();
            }
        }
    }

    /**
     * Calls super directly because setRequestedOrientation in this class is overridden to reach
     * this method, so going through it again would loop.
     */
    public void applyOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 66448).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    /**
     * The tracker is notified before super.onCreate. Super is called directly because onCreate in
     * this class leads back here through createSafely.
     */
    public void performCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66451).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
    }

    /**
     * Same pattern as performCreate: super.onStop is called directly because onStop in this class
     * delegates to dispatchPreDraw, which calls this method.
     */
    public void performStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66447).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66445).isSupported) {
            return;
        }
        createSafely(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66455).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66457).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66452).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66449).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66442).isSupported) {
            return;
        }
        dispatchPreDraw(this);
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 66443).isSupported) {
            return;
        }
        setOrientationSafely(this, i);
    }
}
