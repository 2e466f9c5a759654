/*
 * Hosts the search screen: on creation it inflates its layout, makes the status bar transparent
 * and puts a SearchMainFragment into the container, passing the launching intent's extras as the
 * fragment's arguments. Each lifecycle override reports the event to ActivityLifecycleTracker
 * before calling the superclass. onCreate, onStop and setRequestedOrientation each go through a
 * static perform helper that does the real work. These helpers handle translucent or floating
 * activities on API 26 specially, and the create and orientation helpers finish the activity when
 * an IllegalArgumentException escapes.
 */
package com.ss.android.ugc.sicily.search.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.ui.page.SearchMainFragment;

public final class SearchActivity
extends BaseActivity
{
  /**
   * Passed to every PatchProxy.proxy call in this class; each method returns early without running
   * its own body when that call reports isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Called from performCreate, so on API 26 any orientation fix has already run. super.onCreate is
   * called here rather than in onCreate, and the tracker is told before it.
   */
  public void createInternal(Bundle savedInstanceState)
  {
    if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 66054).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
    super.onCreate(savedInstanceState);
    // setContentView has to come after super.onCreate, which is why the layout is set only at this
    // point.
    setContentView(R.layout.activity_search);
    StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    Fragment fragment = new SearchMainFragment();
    Intent intent = getIntent();
    Bundle extras;
    // A null intent gives the fragment null arguments instead of failing.
    if (intent == null) {
      extras = null;
    } else {
      extras = intent.getExtras();
    }
    fragment.setArguments(extras);
    // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is attached
    // when this method returns, and it does not throw if state has already been saved.
    transaction.replace(R.id.search_activity_container, fragment).commitNowAllowingStateLoss();
  }
  
  /**
   * On API 26, a translucent or floating activity silently drops the orientation request.
   * Otherwise the request reaches the framework.
   */
  public static void performSetRequestedOrientation(SearchActivity activity, int requestedOrientation)
  {
    if (PatchProxy.proxy(new Object[] { activity, new Integer(requestedOrientation) }, null, changeQuickRedirect, true, 66053).isSupported) {
      return;
    }
    try
    {
      // Orientation workaround on API 26.
      if ((Build.VERSION.SDK_INT == 26) && (ActivityOrientationHelper.isTranslucentOrFloating(activity))) {
        return;
      }
      // Goes through setRequestedOrientationInternal, which calls the superclass; calling
      // setRequestedOrientation here would loop back into this helper.
      activity.setRequestedOrientationInternal(requestedOrientation);
    }
    catch (IllegalArgumentException e)
    {
      // An IllegalArgumentException from the orientation change closes the activity instead of
      // crashing it, and finish is skipped if the activity is already finishing.
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  /**
   * On API 26 with a translucent or floating activity, fixOrientation runs before createInternal
   * and therefore before super.onCreate. An IllegalArgumentException finishes the activity.
   */
  public static void performCreate(SearchActivity activity, Bundle savedInstanceState)
  {
    if (PatchProxy.proxy(new Object[] { activity, savedInstanceState }, null, SearchActivity.changeQuickRedirect, true, 66051).isSupported) {
      return;
    }
    try
    {
      // Orientation workaround on API 26.
      if ((Build.VERSION.SDK_INT == 26) && (ActivityOrientationHelper.isTranslucentOrFloating(activity))) {
        ActivityOrientationHelper.fixOrientation(activity);
      }
      activity.createInternal(savedInstanceState);
    }
    catch (IllegalArgumentException e)
    {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  /**
   * Stops first (tracker, then super.onStop). Only afterwards, and only when
   * EnterTransitionCrashOptimizer has a context, does it force a pre-draw dispatch on the decor
   * view.
   */
  public static void performStop(SearchActivity activity)
  {
    if (PatchProxy.proxy(new Object[] { activity }, null, changeQuickRedirect, true, 66050).isSupported) {
      return;
    }
    activity.stopInternal();
    if (EnterTransitionCrashOptimizer.getContext() != null)
    {
      // Flushes pending pre-draw callbacks; failures are ignored on purpose.
      try
      {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Skips this class's setRequestedOrientation override, so the request reaches the framework
   * without the API 26 check running again.
   */
  public void setRequestedOrientationInternal(int requestedOrientation) {
    if (PatchProxy.proxy(new Object[] { new Integer(requestedOrientation) }, this, changeQuickRedirect, false, 66049).isSupported) {
      return;
    }
    super.setRequestedOrientation(requestedOrientation);
  }
  
  public void stopInternal()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66047).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 66046).isSupported) {
      return;
    }
    performCreate(this, savedInstanceState);
  }
  
  @Override
  public void onDestroy()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66056).isSupported) {
      return;
    }
    // Every lifecycle callback informs the tracker before the superclass runs; onStart, onResume,
    // onPause and stopInternal keep the same order.
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }
  
  @Override
  public void onPause()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66057).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }
  
  @Override
  public void onResume()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66052).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }
  
  @Override
  public void onStart()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66048).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }
  
  @Override
  public void onStop()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66043).isSupported) {
      return;
    }
    // Delegates so that the pre-draw flush in performStop runs only after super.onStop.
    performStop(this);
  }
  
  @Override
  public void setRequestedOrientation(int requestedOrientation)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(requestedOrientation) }, this, changeQuickRedirect, false, 66044).isSupported) {
      return;
    }
    performSetRequestedOrientation(this, requestedOrientation);
  }
}
