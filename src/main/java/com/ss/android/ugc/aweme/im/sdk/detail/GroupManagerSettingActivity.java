/*
 * Opens a screen that hosts a group manager setting fragment for a conversation handed over in the
 * launching Intent. The Companion builds that Intent with a Serializable conversation and an
 * optional enter_from string, then starts the activity. onCreate goes through createSafely to
 * onCreateImpl, which inflates the layout and adds the fragment with arguments copied from the
 * Intent. Lifecycle overrides report each transition to ActivityLifecycleTracker before calling
 * super, while onStop and setRequestedOrientation route through static helpers that contain
 * failures. Most methods first ask PatchProxy whether it handles the call and skip their own body
 * when it does.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GroupManagerSettingActivity extends ChatActivity2 {
   /**
    * Passed to every PatchProxy.proxy call in this class, each call paired with its own int key.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final GroupManagerSettingActivity.Companion Companion = new GroupManagerSettingActivity.Companion(null);
   /**
    * Created lazily by findCachedView and keyed by boxed view ids.
    */
   public HashMap viewCache;

   @Override
   public void setStatusBarColor() {
      // fitsSystemWindows(true) makes the content start below the status bar instead of drawing
      // under it.
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17862).isSupported) {
         com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
      }
   }

   // Runs the real onStop, then flushes pending pre-draw callbacks when the optimizer is active.
   public static void stopSafely(GroupManagerSettingActivity activity) {
      // The method is static, so the instance travels in the argument array and the receiver slot
      // is null.
      if(!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 17859).isSupported) {
         activity.onStopHook();
         // The flush runs only while the optimizer holds a context, and any Throwable from it is
         // dropped so stopping never fails because of it.
         if(EnterTransitionCrashOptimizer.getContext() != null) {
            try {
               activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
         }
      }
   }

   private final void showSettingFragment(FragmentActivity activity) {
      if(!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 17855).isSupported) {
         // A null activity only logs and adds no fragment.
         if(activity == null) {
            ImLog.logDebug("GroupManagerSettingActivity", "invalid params context: " + activity);
         } else {
            GroupManagerSettingFragment fragment = new GroupManagerSettingFragment(null, 1, null);
            Bundle arguments = new Bundle();
            Intent intent = this.getIntent();
            Serializable conversation;
            // Each extra is read only when an Intent exists; otherwise the value stays null and
            // the fragment still receives the key with a null value. An activity started by
            // launchWithConversation has no enter_from extra, so getStringExtra yields null.
            if(intent != null) {
               conversation = intent.getSerializableExtra("conversation");
            } else {
               conversation = null;
            }

            String enterFrom = null;
            intent = this.getIntent();
            if(intent != null) {
               enterFrom = intent.getStringExtra("enter_from");
            }

            arguments.putSerializable("conversation", conversation);
            arguments.putString("enter_from", enterFrom);
            // This id is both passed to the fragment and used below as the add target, so the two
            // must stay equal if either changes.
            arguments.putInt("fragment_container", 2131297128);
            arguments.putBoolean("live_half_screen", false);
            fragment.setArguments(arguments);
            // commit() schedules the add rather than running it at once; the tag lets the fragment
            // be looked up by name later.
            this.getSupportFragmentManager().beginTransaction().add(2131297128, fragment, "group_manager_setting_fragment").commit();
         }

      }
   }

   /**
    * setContentView must run before showSettingFragment because the fragment container lives in
    * that layout.
    */
   public void onCreateImpl(Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17865).isSupported) {
         ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
         super.onCreate(savedInstanceState);
         this.setContentView(this.getLayoutId());
         this.showSettingFragment((FragmentActivity)this);
      }
   }

   // On API 26 translucent activities must not request an orientation, so the request is skipped there.
   public static void setOrientationSafely(GroupManagerSettingActivity activity, int orientation) {
      // If the orientation request throws IllegalArgumentException, the activity finishes instead
      // of crashing, unless it is already finishing.
      if(!PatchProxy.proxy(new Object[]{activity, Integer.valueOf(orientation)}, null, changeQuickRedirect, true, 17861).isSupported) {
         try {
            if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               return;
            }
            activity.setOrientation(orientation);
         } catch (IllegalArgumentException e) {
            if(!activity.isFinishing()) {
               activity.finish();
            }
         }
      }
   }

   /**
    * Any IllegalArgumentException thrown anywhere in creation, including inside onCreateImpl,
    * finishes the activity rather than propagating.
    */
   public static void createSafely(GroupManagerSettingActivity activity, Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{activity, savedInstanceState}, null, changeQuickRedirect, true, 17860).isSupported) {
         try {
            if(Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
               ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.onCreateImpl(savedInstanceState);
         } catch (IllegalArgumentException e) {
            if(!activity.isFinishing()) {
               activity.finish();
            }
         }
      }
   }

   /**
    * The layout returned here must contain the container id used by showSettingFragment.
    */
   private final int getLayoutId() {
      return 2131493149;
   }

   @Override
   public View findCachedView(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 17864);
      // When the proxy handles the call, its result is returned as the view and the cache is not
      // touched.
      if(result.isSupported) {
         return (View)result.result;
      }
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      // A hit returns the stored view without a search. A miss searches and stores the result, but
      // a null result is looked up again on the next call because get() returns null for it as
      // well.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * Calls super.onStop() directly; calling this.onStop() here would loop back through stopSafely
    * forever.
    */
   public void onStopHook() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17867).isSupported) {
         ActivityLifecycleTracker.onActivityStopped(this);
         super.onStop();
      }
   }

   /**
    * Uses super.setRequestedOrientation, because this class's own override would re-enter
    * setOrientationSafely.
    */
   public void setOrientation(int orientation) {
      if(!PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 17866).isSupported) {
         super.setRequestedOrientation(orientation);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17857).isSupported) {
         // Creation goes through the static wrapper so that the API 26 fix-up and the exception
         // handling apply.
         createSafely(this, savedInstanceState);
      }
   }

   @Override
   public void onDestroy() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17868).isSupported) {
         // The tracker is told of each lifecycle step before the framework handles it, here and in
         // the other lifecycle overrides.
         ActivityLifecycleTracker.onActivityDestroyed(this);
         super.onDestroy();
      }
   }

   @Override
   public void onPause() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17869).isSupported) {
         ActivityLifecycleTracker.onActivityPaused(this);
         super.onPause();
      }
   }

   @Override
   public void onResume() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17863).isSupported) {
         ActivityLifecycleTracker.onActivityResumed(this);
         super.onResume();
      }
   }

   @Override
   public void onStart() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17858).isSupported) {
         ActivityLifecycleTracker.onActivityStarted(this);
         super.onStart();
      }
   }

   @Override
   public void onStop() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17853).isSupported) {
         // stopSafely both stops the activity and may flush pre-draw listeners afterwards.
         stopSafely(this);
      }
   }

   @Override
   public void setRequestedOrientation(int orientation) {
      if(!PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 17854).isSupported) {
         // Requests are filtered on API 26 and guarded against IllegalArgumentException instead of
         // going straight to the framework.
         setOrientationSafely(this, orientation);
      }
   }

   @Metadata
   public static final class Companion {
      public static ChangeQuickRedirect changeQuickRedirect;

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void launchWithConversation(Context context, Conversation conversation) {
         if(!PatchProxy.proxy(new Object[]{context, conversation}, this, changeQuickRedirect, false, 17852).isSupported) {
            // FLAG_ACTIVITY_CLEAR_TOP means an instance already in the task is brought forward and
            // the activities above it are cleared; no enter_from extra is set.
            Intent intent = new Intent(context, GroupManagerSettingActivity.class);
            intent.putExtra("conversation", conversation);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
         }
      }

      public final void launchWithConversationAndFrom(Context context, Conversation conversation, String enterFrom) {
         if(!PatchProxy.proxy(new Object[]{context, conversation, enterFrom}, this, changeQuickRedirect, false, 17851).isSupported) {
            // No flags are set here, so each launch puts a new instance on top of the caller.
            Intent intent = new Intent(context, GroupManagerSettingActivity.class);
            intent.putExtra("conversation", conversation);
            intent.putExtra("enter_from", enterFrom);
            context.startActivity(intent);
         }
      }
   }
}
