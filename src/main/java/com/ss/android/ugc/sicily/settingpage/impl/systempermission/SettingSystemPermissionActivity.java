/*
 * Hosts the system-permission settings page, whose content fragment is a new
 * SettingSystemPermissionFragment. Each lifecycle callback reports to ActivityLifecycleTracker
 * before calling the matching super method. onCreate and setRequestedOrientation go through static
 * helpers that special-case translucent or floating activities on API 26. Those helpers finish the
 * activity, rather than rethrow, when an IllegalArgumentException occurs.
 */
package com.ss.android.ugc.sicily.settingpage.impl.systempermission;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageBaseActivity;

import kotlin.Metadata;

@Metadata
public final class SettingSystemPermissionActivity extends SettingPageBaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66636).isSupported) {
      return;
    }
    // The real stop runs inside the helper, which afterwards forces a pre-draw pass.
    dispatchPreDrawSafely(this);
  }

  @Override
  public void setRequestedOrientation(int param1Int) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(param1Int)}, this, changeQuickRedirect, false, 66637).isSupported) {
      return;
    }
    // Routed through the static helper so the API 26 check and the exception handling apply to
    // every orientation request.
    setOrientationSafely(this, param1Int);
  }

  @Override
  public void onCreate(Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[]{paramBundle}, this, changeQuickRedirect, false, 66639).isSupported) {
      return;
    }
    onCreateSafely(this, paramBundle);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66640).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }

  /**
   * Builds a new fragment on each call; nothing is cached.
   */
  public SettingSystemPermissionFragment getFragment() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66642);
    if (result.isSupported) {
      return (SettingSystemPermissionFragment) result.result;
    }
    return new SettingSystemPermissionFragment();
  }


  @Override
  public Fragment createContentFragment(){
    return getFragment();
  }

  /**
   * onStopInternal runs first, so super.onStop has completed before the pre-draw pass. That pass
   * runs only when EnterTransitionCrashOptimizer.getContext() is non-null, and any Throwable it
   * raises is dropped.
   */
  public static void dispatchPreDrawSafely(SettingSystemPermissionActivity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 66644).isSupported) {
      return;
    }
    activity.onStopInternal();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable e) {
        // ignored
      }
    }

  }

  public void onStopInternal() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66643).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }

  /**
   * On API 26, a translucent or floating activity gets the helper's orientation adjustment before
   * creation. An IllegalArgumentException from either step finishes the activity unless it is
   * already finishing, so it never reaches the caller.
   */
  public static void onCreateSafely(SettingSystemPermissionActivity activity, Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{activity, bundle}, (Object)null, changeQuickRedirect, true, 66641).isSupported) {
      return;
    }
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        ActivityOrientationHelper.fixOrientation(activity);
      }

      activity.onCreateInternal(bundle);
    } catch (IllegalArgumentException e) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }

  }

  public void onCreateInternal(Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66645).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityCreated(this, bundle);
    // The window feature is requested before super.onCreate because window features must be
    // requested before any content is added to the window.
    supportRequestWindowFeature(10);
    super.onCreate(bundle);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66646).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }


  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66648).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66649).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }

  public static void setOrientationSafely(SettingSystemPermissionActivity activity, int orientation) {
    if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(orientation)}, (Object)null, changeQuickRedirect, true, 66650).isSupported) {
      return;
    }
    try {
      // On API 26 the orientation request is skipped when the helper flags the activity
      if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        activity.setOrientationInternal(orientation);
      }
    } catch (IllegalArgumentException e) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }

  }

  /**
   * Calls super directly because calling setRequestedOrientation here would re-enter the override
   * and the static helper again.
   */
  public void setOrientationInternal(int param1Int) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(param1Int)}, this, changeQuickRedirect, false, 66651).isSupported) {
      return;
    }
    super.setRequestedOrientation(param1Int);
  }
}
