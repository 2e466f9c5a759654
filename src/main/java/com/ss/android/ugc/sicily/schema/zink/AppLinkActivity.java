/*
 * An activity that reports each lifecycle step to ActivityLifecycleTracker and then finishes
 * itself as soon as it has started. Every method first asks PatchProxy whether a replacement is
 * supported and, if it is, skips its own body. Creation and orientation requests go through static
 * helpers. On API 26, for a translucent or floating window, these helpers fix or skip the
 * orientation, and they finish the activity if an IllegalArgumentException escapes. Stopping runs
 * the normal stop first and then dispatches a pre-draw pass on the decor view.
 */
package com.ss.android.ugc.sicily.schema.zink;

import android.os.Build;
import android.os.Bundle;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

public class AppLinkActivity extends BaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65762).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
    // Finishing right after super.onStart keeps the activity on screen only briefly; onPause,
    // onStop and onDestroy still run through their tracked overrides.
    finish();
  }

  public static void redrawDecorView(AppLinkActivity appLinkActivity) {
    if (PatchProxy.proxy(new Object[]{appLinkActivity}, (Object) null, changeQuickRedirect, true, 65765).isSupported) {
      return;
    }
    // The real stop runs first (tracker, then super.onStop), and the pre-draw dispatch comes after
    // it.
    appLinkActivity.onStopInternal();
    // The dispatch happens only when EnterTransitionCrashOptimizer has a context, and any
    // Throwable it raises is swallowed so it cannot escape onStop.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        appLinkActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable unused) {
      }
    }
  }

  /**
   * Reached only through createSafely; it records the creation with the tracker before
   * BaseActivity's onCreate runs.
   */
  public void handleCreate(Bundle bundle) {
    if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 65764).isSupported) {
      ActivityLifecycleTracker.onActivityCreated(this, bundle);
      super.onCreate(bundle);
    }
  }

  public static void setOrientationSafely(AppLinkActivity appLinkActivity, int i) {
    if (!PatchProxy.proxy(new Object[]{appLinkActivity, new Integer(i)}, (Object) null, changeQuickRedirect, true, 65761).isSupported) {
      try {
        // On API 26 with a translucent or floating window the request is dropped entirely; at any
        // other level, or for an opaque window, it reaches super.setRequestedOrientation.
        if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(appLinkActivity)) {
          appLinkActivity.setOrientationInternal(i);
        }
      } catch (IllegalArgumentException unused) {
        // An activity that is already finishing is left alone, so finish is requested at most once
        // here.
        if (!appLinkActivity.isFinishing()) {
          appLinkActivity.finish();
        }
      }
    }
  }

  public static void createSafely(AppLinkActivity appLinkActivity, Bundle bundle) {
    if (!PatchProxy.proxy(new Object[]{appLinkActivity, bundle}, (Object) null, changeQuickRedirect, true, 65763).isSupported) {
      try {
        // fixOrientation runs before handleCreate, under the same API 26 translucent-or-floating
        // test that setOrientationSafely uses to drop requests.
        if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(appLinkActivity)) {
          ActivityOrientationHelper.fixOrientation(appLinkActivity);
        }
        appLinkActivity.handleCreate(bundle);
      } catch (IllegalArgumentException unused) {
        if (!appLinkActivity.isFinishing()) {
          appLinkActivity.finish();
        }
      }
    }
  }

  /**
   * Calls super directly, because going through this class's setRequestedOrientation would loop
   * back into setOrientationSafely.
   */
  public void setOrientationInternal(int i) {
    if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 65766).isSupported) {
      super.setRequestedOrientation(i);
    }
  }

  public void onStopInternal() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65759).isSupported) {
      ActivityLifecycleTracker.onActivityStopped(this);
      super.onStop();
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 65760).isSupported) {
      createSafely(this, bundle);
    }
  }

  @Override
  public void onDestroy() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65769).isSupported) {
      ActivityLifecycleTracker.onActivityDestroyed(this);
      super.onDestroy();
    }
  }

  @Override
  public void onPause() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65770).isSupported) {
      ActivityLifecycleTracker.onActivityPaused(this);
      super.onPause();
    }
  }

  @Override
  public void onResume() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65768).isSupported) {
      ActivityLifecycleTracker.onActivityResumed(this);
      super.onResume();
    }
  }

  @Override
  public void onStop() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65757).isSupported) {
      // super.onStop is not called here directly; it runs inside redrawDecorView through
      // onStopInternal.
      redrawDecorView(this);
    }
  }

  @Override
  public void setRequestedOrientation(int i) {
    if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 65758).isSupported) {
      setOrientationSafely(this, i);
    }
  }
}
