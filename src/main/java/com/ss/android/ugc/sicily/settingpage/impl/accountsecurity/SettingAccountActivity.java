/*
 * Hosts the account security screen as an activity whose content fragment is a new
 * AccountSecurityFragment. Each lifecycle callback reports to ActivityLifecycleTracker before
 * calling the parent. onCreate and setRequestedOrientation go through static helpers: on API 26
 * with a translucent or floating window, they fix the orientation or skip the request. Both
 * helpers finish the activity if an IllegalArgumentException escapes. onStop goes through
 * preDrawDecor, which stops the activity and then dispatches a pre-draw pass.
 */
package com.ss.android.ugc.sicily.settingpage.impl.accountsecurity;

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
public final class SettingAccountActivity extends SettingPageBaseActivity {
   public static ChangeQuickRedirect changeQuickRedirect;

   // stops the activity, then forces a pre-draw pass on the decor view
   public static void preDrawDecor(SettingAccountActivity activity) {
      if (!PatchProxy.proxy(new Object[]{activity}, (Object)null, changeQuickRedirect, true, 66379).isSupported) {
         activity.superOnStop();
         // The pre-draw dispatch only happens when the optimizer has a context. Any throwable it
         // raises is swallowed, so a failure there does not escape onStop.
         if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
               activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
         }
      }

   }

   public static void setOrientationSafely(SettingAccountActivity activity, int orientation) {
      if (!PatchProxy.proxy(new Object[]{activity, Integer.valueOf(orientation)}, (Object)null, changeQuickRedirect, true, 66380).isSupported) {
         try {
            // On API level 26 with a translucent or floating activity, the orientation request is
            // dropped. On other levels, or with an opaque window, it is passed to the parent.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               return;
            }

            activity.superSetRequestedOrientation(orientation);
         } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
               activity.finish();
            }
         }
      }

   }

   public static void onCreateSafely(SettingAccountActivity activity, Bundle bundle) {
      if (!PatchProxy.proxy(new Object[]{activity, bundle}, (Object)null, changeQuickRedirect, true, 66377).isSupported) {
         try {
            // Same API 26 check as setOrientationSafely, but here the orientation is fixed first
            // and creation then continues.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               ActivityOrientationHelper.fixOrientation(activity);
            }

            activity.superOnCreate(bundle);
         } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
               activity.finish();
            }
         }
      }

   }

   /**
    * Lets the static helpers reach the parent implementation, since they cannot use super from a
    * static context.
    */
   public void superSetRequestedOrientation(int orientation) {
      if (!PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 66386).isSupported) {
         super.setRequestedOrientation(orientation);
      }

   }

   /**
    * The tracker is told about creation before the parent onCreate runs.
    */
   public void superOnCreate(Bundle bundle) {
      if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66374).isSupported) {
         ActivityLifecycleTracker.onActivityCreated(this, bundle);
         super.onCreate(bundle);
      }

   }

   /**
    * Notifies the tracker and then calls the parent onStop. preDrawDecor calls this first and only
    * then dispatches the pre-draw pass.
    */
   public void superOnStop() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66375).isSupported) {
         ActivityLifecycleTracker.onActivityStopped(this);
         super.onStop();
      }

   }

   /**
    * Supplies the content fragment. Unless the proxy call reports isSupported, each call creates a
    * new AccountSecurityFragment.
    */
   @Override
   public Fragment createContentFragment() {
      return this.newAccountSecurityFragment();
   }

   public AccountSecurityFragment newAccountSecurityFragment() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66385);
      return result.isSupported ? (AccountSecurityFragment) result.result : new AccountSecurityFragment();
   }

   @Override
   public void onCreate(Bundle bundle) {
      // Routed through onCreateSafely so the API 26 orientation handling and the exception guard
      // apply.
      if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66376).isSupported) {
         onCreateSafely(this, bundle);
      }

   }

   @Override
   public void onDestroy() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66383).isSupported) {
         ActivityLifecycleTracker.onActivityDestroyed(this);
         super.onDestroy();
      }

   }

   @Override
   public void onPause() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66384).isSupported) {
         ActivityLifecycleTracker.onActivityPaused(this);
         super.onPause();
      }

   }

   @Override
   public void onResume() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66381).isSupported) {
         ActivityLifecycleTracker.onActivityResumed(this);
         super.onResume();
      }

   }

   @Override
   public void onStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66378).isSupported) {
         ActivityLifecycleTracker.onActivityStarted(this);
         super.onStart();
      }

   }

   @Override
   public void onStop() {
      // super.onStop is not called directly here; the parent's onStop runs inside preDrawDecor
      // through superOnStop.
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66371).isSupported) {
         preDrawDecor(this);
      }

   }

   @Override
   public void setRequestedOrientation(int orientation) {
      // Routed through setOrientationSafely, so on API 26 translucent or floating windows the
      // request may be dropped.
      if (!PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 66372).isSupported) {
         setOrientationSafely(this, orientation);
      }
   }
}
