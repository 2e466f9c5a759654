/*
 * Gives an empty body to every Application.ActivityLifecycleCallbacks method, so a subclass
 * registered with the application overrides only the events it handles.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Activity lifecycle callbacks that do nothing, so a subclass overrides only the ones it needs.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
  /**
   * The bundle is null unless the activity is being recreated from saved state.
   */
  @Override
  public void onActivityCreated(@Nullable Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(@Nullable Activity activity) {
  }

  @Override
  public void onActivityResumed(@Nullable Activity activity) {
  }

  @Override
  public void onActivityPaused(@Nullable Activity activity) {
  }

  @Override
  public void onActivityStopped(@Nullable Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(@Nullable Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(@Nullable Activity activity) {
  }
}
