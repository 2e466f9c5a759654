/*
 * Shows a fixed failure layout with a white status bar and no other behavior. Its lifecycle
 * overrides route creation, stopping and orientation requests through static helpers that report
 * each step to ActivityLifecycleTracker. On API 26 a translucent or floating window has its
 * orientation fixed before creation, and its orientation requests are ignored. An
 * IllegalArgumentException in either path finishes the activity unless it is already finishing.
 */
package com.ss.android.bytedcert.activities;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.bytedcert.utils.ScreenUtil;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

public class WebFailedActivity extends AppCompatActivity {
  // Runs pending pre-draw listeners after the activity has stopped.
  public static void stopWithPreDraw(WebFailedActivity activity) {
    // performStop runs first, so the tracker and super.onStop finish before any pre-draw dispatch;
    // errors from that dispatch are ignored.
    activity.performStop();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable throwable) {}
    }
  }
  
  public void performCreate(Bundle paramBundle) {
    ActivityLifecycleTracker.onActivityCreated(this, paramBundle);
    super.onCreate(paramBundle);
    setContentView(2131492996);
    // -1 is the ARGB int for opaque white.
    ScreenUtil.setStatusBarColor(this, -1);
  }
  
  // On API 26 translucent or floating activities must not request an orientation.
  public static void setOrientationSafely(WebFailedActivity activity, int orientation) {
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        return;
      }
      activity.applyRequestedOrientation(orientation);
    } catch (IllegalArgumentException exception) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  // On API 26 translucent or floating activities must not keep a fixed orientation.
  public static void createSafely(WebFailedActivity activity, Bundle bundle) {
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        ActivityOrientationHelper.fixOrientation(activity);
      }
      activity.performCreate(bundle);
    } catch (IllegalArgumentException exception) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  public void performStop() {
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }
  
  public void applyRequestedOrientation(int orientation) {
    // Calls super directly; calling the overridden setRequestedOrientation would re-enter
    // setOrientationSafely.
    super.setRequestedOrientation(orientation);
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    // Creation always goes through createSafely, so the API 26 orientation check runs before
    // super.onCreate.
    createSafely(this, paramBundle);
  }
  
  @Override
  public void onDestroy() {
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }
  
  @Override
  public void onPause() {
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }
  
  @Override
  public void onResume() {
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }
  
  @Override
  public void onStart() {
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }
  
  @Override
  public void onStop() {
    stopWithPreDraw(this);
  }
  
  @Override
  public void setRequestedOrientation(int orientation) {
    setOrientationSafely(this, orientation);
  }
}
