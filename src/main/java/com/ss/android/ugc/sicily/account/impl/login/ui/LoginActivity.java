/*
 * Hosts the login flow: launch opens the screen with the login info in the intent, and on creation
 * the activity places a LoginFragment into its container, passing the intent extras as the
 * fragment's arguments. Lifecycle callbacks report to ActivityLifecycleTracker before calling the
 * superclass. Creation, stopping and orientation requests go through static helpers that add
 * guards: on API 26, flagged activities have their orientation adjusted or their requests dropped,
 * and an IllegalArgumentException in creation or in an orientation request finishes the activity
 * instead of propagating. performCreate, stopImpl and setOrientationImpl each call the superclass
 * directly, which keeps the overrides from calling themselves again.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.account.api.AccountListener;
import com.ss.android.ugc.sicily.account.api.LoginInfo;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.AccountStore;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LoginActivity extends BaseActivity {
  public static ChangeQuickRedirect patchRedirect;
  public static final LoginActivity.Companion Companion;

  @Override
  public void finish() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46040).isSupported) {
      return;
    }
    super.finish();
    // This replaces the default close animation: 0 gives no animation for the screen underneath,
    // while this screen slides out to the bottom.
    this.overridePendingTransition(0, R.anim.account_slide_out_bottom);
  }

  static {
    Companion = new LoginActivity.Companion(null);
  }

  // Stops the activity, then forces a pre-draw pass while the transition crash optimizer is active
  public static void stopAndDispatchPreDraw(LoginActivity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 46033).isSupported) {
      return;
    }

    // The real stop runs first. The pre-draw pass runs only when the optimizer has a context, and
    // any error it throws is swallowed so stopping cannot fail on it.
    activity.stopImpl();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable ignored) {
      }
    }

  }

  public void performCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 46039).isSupported) {
      return;
    }

    // The tracker and status bar setup run before the superclass onCreate, and the content view
    // must exist before the fragment is placed into its container.
    ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
    StatusBarUtils2.instance.setupTransparentStatusBar(this.getWindow());
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_login);
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    LoginFragment fragment = new LoginFragment();
    Intent intent = this.getIntent();
    Bundle extras;
    if (intent != null) {
      extras = intent.getExtras();
    } else {
      extras = null;
    }

    // Null extras give the fragment null arguments, which LoginFragment reads as no login info.
    fragment.setArguments(extras);
    // The commit is synchronous and allowed even after state has been saved, so the fragment is
    // attached before this method returns.
    transaction.replace(R.id.login_fragment_container, (Fragment) fragment).commitNowAllowingStateLoss();
  }

  // On API 26 the orientation request is skipped for activities the helper flags
  public static void setOrientationSafely(LoginActivity activity, int orientation) {
    if (PatchProxy.proxy(new Object[]{activity, orientation}, null, patchRedirect, true, 46036).isSupported) {
      return;
    }

    try {
      // For flagged activities on API 26 the request is dropped without notice; every other
      // request is passed on.
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        return;
      }

      activity.setOrientationImpl(orientation);
    } catch (IllegalArgumentException e) {
      if (!activity.isFinishing()) {
        activity.finish();
        return;
      }
    }

  }

  public static void createSafely(LoginActivity activity, Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, null, patchRedirect, true, 46032).isSupported) {
      return;
    }

    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        // Flagged activities have their orientation adjusted before the real creation runs.
        ActivityOrientationHelper.fixOrientation(activity);
      }

      activity.performCreate(savedInstanceState);
    } catch (IllegalArgumentException e) {
      if (!activity.isFinishing()) {
        activity.finish();
        return;
      }
    }

  }

  public void setOrientationImpl(int orientation) {
    if (PatchProxy.proxy(new Object[]{orientation}, this, patchRedirect, false, 46041).isSupported) {
      return;
    }
    // This calls the superclass, not setRequestedOrientation on this object, which would loop back
    // into setOrientationSafely.
    super.setRequestedOrientation(orientation);
  }

  public void stopImpl() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46031).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 46029).isSupported) {
      return;
    }
    // This does not call the superclass itself; performCreate does that after its own setup.
    createSafely(this, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46037).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46038).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46034).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46030).isSupported) {
      return;
    }
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46026).isSupported) {
      return;
    }
    // As with onCreate, the superclass call is left to stopImpl.
    stopAndDispatchPreDraw(this);
  }

  @Override
  public void setRequestedOrientation(int orientation) {
    if (PatchProxy.proxy(new Object[]{orientation}, this, patchRedirect, false, 46027).isSupported) {
      return;
    }
    setOrientationSafely(this, orientation);
  }

  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect patchRedirect;

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void launch(FragmentActivity activity, LoginInfo loginInfo, AccountListener listener) {
      if (PatchProxy.proxy(new Object[]{activity, loginInfo, listener}, this, patchRedirect, false, 46025).isSupported) {
        return;
      }
      if (activity != null) {
        // The listener is stored in AccountStore before the screen starts. A null activity skips
        // the whole method, so the listener is not stored either.
        AccountStore.INSTANCE.setLogoutListener(listener);
        Intent intent = new Intent(activity, LoginActivity.class);
        // The key must match the one LoginFragment reads from its arguments.
        intent.putExtra("intent_login_info", loginInfo);
        activity.startActivity(intent);
        // This pairs with finish, which slides the screen back out to the bottom.
        activity.overridePendingTransition(R.anim.account_slide_in_bottom, R.anim.account_slide_out_bottom);
      }

    }
  }
}
