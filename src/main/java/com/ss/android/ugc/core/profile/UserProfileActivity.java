/*
 * Full-screen profile page: creation builds a profile-home fragment from the launching intent's
 * extras, places it in the layout container and logs an entry event, and the companion builds the
 * intents that open it. Each lifecycle callback reports to ActivityLifecycleTracker before calling
 * the superclass. Creation and orientation requests go through static helpers that, on API 26 for
 * translucent or floating activities, fix or skip the orientation, and that finish the activity if
 * an IllegalArgumentException escapes. onStop runs the stop through dispatchPreDraw, which may
 * then dispatch a pre-draw pass.
 */
package com.ss.android.ugc.core.profile;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UserProfileActivity extends BaseActivity {
  public static ChangeQuickRedirect patchRedirect;
  public static final Companion companion6 = new Companion(null);
  public ProfileHomeFragment fragment;

  private final Fragment initFragment() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42585);
    if (proxy.isSupported) return (Fragment) proxy.result;

    ProfileHomeFragment.Companion companion = ProfileHomeFragment.Companion;
    Intent intent = this.getIntent();
    // A null intent gives newInstance a null argument bundle.
    this.fragment = companion.newInstance(intent != null ? intent.getExtras() : null);
    // The fragment is kept in the field as well as returned, so the activity holds a reference to
    // the page it shows.
    this.fragment.setUserVisible(true);
    return (Fragment) this.fragment;
  }

  public static void createSafely(UserProfileActivity targetUserProfileActivity, Bundle bundle) {
    if (PatchProxy.proxy(
            new Object[]{targetUserProfileActivity, bundle}, null, patchRedirect, true, 42583)
        .isSupported) {
      return;
    }
    try {
      if (Build.VERSION.SDK_INT == 26
          && ActivityOrientationHelper.isTranslucentOrFloating(targetUserProfileActivity)) {
        // The fix runs before performCreate, so it is in place before super.onCreate.
        ActivityOrientationHelper.fixOrientation(targetUserProfileActivity);
      }
      targetUserProfileActivity.performCreate(bundle);
    } catch (IllegalArgumentException e) {
      // An IllegalArgumentException from creation or the fix finishes the activity instead of
      // crashing it; isFinishing avoids a second finish call.
      if (!targetUserProfileActivity.isFinishing()) {
        targetUserProfileActivity.finish();
      }
    }
  }

  public static void setOrientationSafely(UserProfileActivity targetUserProfileActivity, int i) {
    if (PatchProxy.proxy(
            new Object[] {targetUserProfileActivity, new Integer(i)},
            null,
            patchRedirect,
            true,
            42590)
        .isSupported) {
      return;
    }

    try {
      // On API 26 the orientation request is skipped for affected activities
      if (Build.VERSION.SDK_INT == 26
          && ActivityOrientationHelper.isTranslucentOrFloating(targetUserProfileActivity)) {
        // The requested orientation is dropped in this case, not deferred.
        return;
      }
      // This goes through setRequestedOrientationSuper to reach the platform method, because
      // calling setRequestedOrientation would re-enter this helper.
      targetUserProfileActivity.setRequestedOrientationSuper(i);
    } catch (IllegalArgumentException e) {
      if (!targetUserProfileActivity.isFinishing()) {
        targetUserProfileActivity.finish();
      }
    }
  }

  public void performCreate(Bundle bundle) {
    if (PatchProxy.proxy(
            new Object[] {bundle}, this, patchRedirect, false, 42584)
        .isSupported) {
      return;
    }
    // The tracker hears of creation before super.onCreate, the same order the other callbacks use.
    ActivityLifecycleTracker.onActivityCreated(this, bundle);
    super.onCreate(bundle);
    setContentView(R.layout.activity_user_profile);
    // commitNow attaches the fragment at once, so it is in place before the event below is sent.
    this.getSupportFragmentManager().beginTransaction().replace(R.id.user_profile_container, initFragment()).commitNow();
    Intent intent = this.getIntent();
    Bundle extras;
    if (intent != null) {
      extras = intent.getExtras();
    } else {
      extras = null;
    }

    EventLogger.EventBuilder event = EventLogger.helper.newEvent();
    // Without extras the event is still sent, just with no fields set; getString gives null for
    // any missing key.
    if (extras != null) {
      event.toUserId(extras.getString("user_id"))
          .imprId(extras.getString("impr_id"))
          .enterFrom(extras.getString("enter_from"))
          .tabName(extras.getString("tab_name"))
          .enterMethod(extras.getString("enter_method"))
          .flowType(extras.getString("flow_type"))
          .groupId(extras.getString("group_id"))
          .authorId(extras.getString("author_id"));
    }

    event.send("enter_personal_detail");
  }

  /**
   * Reaches Activity.setRequestedOrientation directly, skipping this class's override.
   */
  public void setRequestedOrientationSuper(int i) {
    if (PatchProxy.proxy(
            new Object[] {new Integer(i)}, this, patchRedirect, false, 42582)
        .isSupported) {
      return;
    }
    super.setRequestedOrientation(i);
  }

  /**
   * Does the actual stop work for onStop: the tracker report, then super.onStop.
   */
  public void createDialogHelper() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42587)
        .isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }

  @Override
  public void onCreate(Bundle bundle) {
    if (PatchProxy.proxy(
            new Object[] {bundle}, this, patchRedirect, false, 42580)
        .isSupported) {
      return;
    }
    createSafely(this, bundle);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42591)
        .isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42592)
        .isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42586)
        .isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42581)
        .isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(
            new Object[0], this, patchRedirect, false, 42577)
        .isSupported) {
      return;
    }
    // super.onStop is reached only through dispatchPreDraw, so dropping this call would skip the
    // superclass stop.
    dispatchPreDraw(this);
  }

  public static void dispatchPreDraw(UserProfileActivity targetUserProfileActivity) {
    if (PatchProxy.proxy(new Object[] { targetUserProfileActivity },
            null, patchRedirect, true, 42589)
        .isSupported) {
      return;
    }
    targetUserProfileActivity.createDialogHelper();

    // The pre-draw pass runs only when EnterTransitionCrashOptimizer has a context, and any
    // Throwable from it is caught so it cannot escape onStop.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        targetUserProfileActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable e) {
      }
    }
  }

  @Override
  public void setRequestedOrientation(int i) {
    if (PatchProxy.proxy(
            new Object[] {new Integer(i)},
            this,
            patchRedirect,
            false,
            42578)
        .isSupported) {
      return;
    }
    // Orientation requests go through the API 26 check and the exception handling in
    // setOrientationSafely.
    setOrientationSafely(this, i);
  }

  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect patchRedirect;

    public final void startProfile(Context context, UserStruct userStruct, Bundle bundle) {
      if (PatchProxy.proxy(
              new Object[] {context, userStruct, bundle}, this, patchRedirect, false, 42575)
          .isSupported) {
        return;
      }
      Bundle args = new Bundle();
      // Only uid and sec_uid go into the intent; the full struct goes into the user-center cache
      // instead. userStruct is not null-checked here.
      IUserCenter.Companion.getInstance().cache(userStruct);
      args.putSerializable("user_id", userStruct.getUid());
      args.putString("sec_uid", userStruct.getSecUid());
      // The caller's bundle is merged after the ids, so a user_id or sec_uid key in it replaces
      // the struct's values.
      if (bundle != null) args.putAll(bundle);

      Intent intent = new Intent();
      intent.setClass(context, UserProfileActivity.class);
      intent.putExtras(args);
      // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK, because
      // that context has no task of its own.
      if (context instanceof Application) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }

      context.startActivity(intent);
    }

    public final void startProfileById(Context context, String str, String str2, Bundle bundle) {
      if (PatchProxy.proxy(
              new Object[] {context, str, str2, bundle}, this, patchRedirect, false, 42576)
          .isSupported) {
        return;
      }
      Intent intent = new Intent();
      intent.setClass(context, UserProfileActivity.class);
      intent.putExtra("user_id", str);
      intent.putExtra("sec_uid", str2);
      // putExtras runs after the explicit extras, so user_id or sec_uid in the bundle replace the
      // passed ids.
      if (bundle != null) intent.putExtras(bundle);
      if (context instanceof Application) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    }

    public Companion() {}

    /**
     * Used to build the static companion field; it does nothing beyond the no-argument
     * constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
