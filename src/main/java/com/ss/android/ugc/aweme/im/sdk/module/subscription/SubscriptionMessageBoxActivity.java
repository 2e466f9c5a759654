/*
 * Activity that shows SubscriptionMessageFragment in its content container and is launched through
 * Companion.start. Each lifecycle callback notifies ActivityLifecycleTracker before the superclass
 * runs. onCreate, onStop and setRequestedOrientation do no work themselves: they call static call*
 * helpers, which add guards and then invoke the matching *Internal method, and that method is
 * where super is called. On API 26, a translucent or floating activity has its orientation fixed
 * before creation and ignores later orientation requests. An IllegalArgumentException during
 * creation or an orientation change finishes the activity. Most methods first defer to
 * PatchProxy.proxy and return its result when that result is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionMessageBoxActivity extends ChatActivity2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Lazily created map from view id to the view found for it; a null lookup is stored, but since
     * get then returns null again, that id is looked up afresh each time.
     */
    public HashMap findViewCache;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23355).isSupported) {
                return;
            }
            // The log line reads true when a context is present; with a null context nothing is
            // launched.
            boolean z = true;
            ImLog.logInfo("SubscriptionMessageBoxActivity", "start :" + (context == null ? false : z));
            if (context != null) {
                context.startActivity(new Intent(context, SubscriptionMessageBoxActivity.class));
            }
        }
    }

    public static void callOnStop(SubscriptionMessageBoxActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23367).isSupported) {
            return;
        }
        // Stopping comes first; the dispatch below only runs when EnterTransitionCrashOptimizer
        // holds a context, and anything it throws is dropped.
        activity.onStopInternal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // Runs pending pre-draw callbacks once the activity is stopped.
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void callSetRequestedOrientation(SubscriptionMessageBoxActivity activity, int i) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(i)}, null, changeQuickRedirect, true, 23372).isSupported) {
            return;
        }
        try {
            // On API 26 a translucent or floating activity skips the request entirely, so its
            // orientation stays as it is.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return;
            }
            activity.setRequestedOrientationInternal(i);
        } catch (IllegalArgumentException ignored) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void callOnCreate(SubscriptionMessageBoxActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, changeQuickRedirect, true, 23368).isSupported) {
            return;
        }
        try {
            // Uses the same API 26 check as orientation requests, but here the orientation is
            // fixed before the activity is created.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            // Everything onCreateInternal does, including the superclass onCreate and the fragment
            // setup, runs inside this try, so an IllegalArgumentException from any of it ends the
            // activity.
            activity.onCreateInternal(bundle);
        } catch (IllegalArgumentException ignored) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23366);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public void onCreateInternal(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 23361).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        // super.onCreate runs first, and any restoring of saved fragments happens with it, so the
        // tag lookup below can find a fragment kept across recreation instead of adding a second
        // one.
        super.onCreate(bundle);
        ImServiceLocator.getImService().getNavBarService().setupNavBar(this);
        setContentView(R.layout.im_activity_subscription_message_box);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_notice");
        // A new fragment is added only when none with that tag exists; show and commit run either
        // way.
        if (fragment == null) {
            fragment = new SubscriptionMessageFragment();
            transaction.replace(R.id.privacy_policy_content, fragment, "fragment_notice");
        }
        transaction.show(fragment).commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 23360).isSupported) {
            return;
        }
        // super.onCreate is reached through callOnCreate and onCreateInternal, not called here.
        callOnCreate(this, bundle);
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23364).isSupported) {
            return;
        }
        StatusBarUtils.setTranslucent(this);
        ImmersionBar.with(this).d(true).c();
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23357).isSupported) {
            return;
        }
        // The helper calls setRequestedOrientationInternal, which goes to super directly; calling
        // this override from there would loop back into the helper.
        callSetRequestedOrientation(this, i);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23362).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23356).isSupported) {
            return;
        }
        // onStopInternal, which callOnStop invokes first, notifies ActivityLifecycleTracker and
        // calls super.onStop.
        callOnStop(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23365).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23371).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23370).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    public void setRequestedOrientationInternal(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23359).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    public void onStopInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23369).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }
}
