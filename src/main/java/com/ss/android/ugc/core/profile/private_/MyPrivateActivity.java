/*
 * Shows the private feed of one user inside a single fragment container. Launcher packs the user
 * id and any extra arguments into an intent. onCreate goes through handleCreate and initContent,
 * which run super.onCreate, inflate the layout and commit a PrivateFeedFragment built from the
 * same intent extras. Start, resume, pause, stop and destroy each report to
 * ActivityLifecycleTracker before the superclass runs. Every method first asks PatchProxy; when
 * the proxy reports the call as supported, its result stands in and the method body is skipped.
 */
package com.ss.android.ugc.core.profile.private_;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MyPrivateActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry point for opening this screen, as MyPrivateActivity.Companion.launch(context, userId,
     * extras).
     */
    public static final Launcher Companion = new Launcher(null);

    @Metadata
    public static final class Launcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 4 of mask marks the bundle argument as left out, so it becomes null. For example,
         * mask 4 launches with only user_id, while mask 0 passes the given bundle through.
         */
        public static /* synthetic */ void launch$default(Launcher launcher, Context context, String userId, Bundle bundle, int mask, Object marker) {
            if (PatchProxy.proxy(new Object[]{launcher, context, userId, bundle, Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 43179).isSupported) {
                return;
            }
            if ((mask & 4) != 0) {
                bundle = null;
            }
            launcher.launch(context, userId, bundle);
        }

        /**
         * user_id is written first and the bundle is merged after it, so a "user_id" key inside
         * bundle replaces the userId argument. A null bundle adds nothing.
         */
        public final void launch(Context context, String userId, Bundle bundle) {
            if (PatchProxy.proxy(new Object[]{context, userId, bundle}, this, changeQuickRedirect, false, 43180).isSupported) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, MyPrivateActivity.class);
            intent.putExtra("user_id", userId);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Hands the whole intent extras to the fragment as its arguments, which is how the user_id set
     * by launch reaches PrivateFeedFragment. With no intent, the fragment gets null arguments.
     */
    private final Fragment getContentFragment() {
        Bundle bundle;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43190);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        PrivateFeedFragment.PrivateFeedFragmentFactory privateFeedFragmentFactory = PrivateFeedFragment.Companion;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = null;
        }
        return privateFeedFragmentFactory.newInstance(bundle);
    }

    /**
     * Wraps creation so that an IllegalArgumentException thrown while setting up the content
     * finishes the activity instead of propagating. The isFinishing check keeps finish from being
     * called a second time.
     */
    public static void handleCreate(MyPrivateActivity myPrivateActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{myPrivateActivity, bundle}, null, changeQuickRedirect, true, 43189).isSupported) {
            return;
        }
        try {
            // The orientation is adjusted only on API level 26 and only for a translucent or
            // floating window, and this happens before initContent runs super.onCreate.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(myPrivateActivity)) {
                ActivityOrientationHelper.fixOrientation(myPrivateActivity);
            }
            myPrivateActivity.initContent(bundle);
        } catch (IllegalArgumentException unused) {
            if (!myPrivateActivity.isFinishing()) {
                myPrivateActivity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43184).isSupported) {
            return;
        }
        // super.onCreate is not called here; it runs inside initContent, so a change that bypasses
        // handleCreate also skips the superclass setup.
        handleCreate(this, bundle);
    }

    /**
     * On API level 26, a translucent or floating window drops the request entirely. Every other
     * case reaches setOrientation, which calls the superclass directly so the request does not
     * loop back into the overridden setRequestedOrientation.
     */
    public static void handleOrientation(MyPrivateActivity myPrivateActivity, int orientation) {
        if (PatchProxy.proxy(new Object[]{myPrivateActivity, Integer.valueOf(orientation)}, null, changeQuickRedirect, true, 43186).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(myPrivateActivity)) {
                return;
            }
            myPrivateActivity.setOrientation(orientation);
        } catch (IllegalArgumentException unused) {
            if (!myPrivateActivity.isFinishing()) {
                myPrivateActivity.finish();
            }
        }
    }

    /**
     * Stops through onStopInternal first. Then, only when EnterTransitionCrashOptimizer has a
     * context, it forces one pre-draw pass on the decor view. Any Throwable from that pass is
     * dropped so that onStop still completes.
     */
    public static void handleStop(MyPrivateActivity myPrivateActivity) {
        if (PatchProxy.proxy(new Object[]{myPrivateActivity}, null, changeQuickRedirect, true, 43188).isSupported) {
            return;
        }
        myPrivateActivity.onStopInternal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                myPrivateActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43194).isSupported) {
            return;
        }
        // The tracker is told before the superclass here and in pause, resume, start and stop, the
        // same order initContent uses for creation.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43195).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43191).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43185).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43181).isSupported) {
            return;
        }
        handleStop(this);
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 43182).isSupported) {
            return;
        }
        handleOrientation(this, orientation);
    }

    /**
     * The order is tracker, then super.onCreate, then layout, then fragment; the superclass has to
     * be created before the layout is set and the fragment transaction runs.
     */
    public void initContent(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43193).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        // Layout resource and the id of its fragment container
        setContentView(R.layout.activity_my_private);
        // commitNow attaches the fragment synchronously, so it exists when onCreate returns.
        // replace swaps out any fragment already in the container, including one the fragment
        // manager restored from saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.user_profile_container, getContentFragment()).commitNow();
    }

    public void setOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, changeQuickRedirect, false, 43196).isSupported) {
            return;
        }
        super.setRequestedOrientation(orientation);
    }

    public void onStopInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43187).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }
}
