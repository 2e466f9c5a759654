/*
 * Hosts the player demo screen and routes its create, stop and orientation calls through static
 * helpers. onCreate goes to safeCreate, which on API level 26 may fix a translucent or floating
 * activity's orientation, then runs performCreate to notify ActivityLifecycleTracker, call
 * super.onCreate, set the layout and add a PlayerTestFragment. onStop goes to dispatchPreDraw,
 * which runs performStop and may then dispatch a pre-draw pass. setRequestedOrientation goes to
 * safeSetOrientation, which may drop the request. The create and orientation helpers finish the
 * activity on an IllegalArgumentException.
 */
package com.ss.android.ugc.sicily.player.demo;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import kotlin.Metadata;

@Metadata
public final class PlayerTestActivity extends AppCompatActivity {
    /**
     * Passed to every PatchProxy.proxy call here together with a per-method number; when a call
     * reports isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54615).isSupported) {
            return;
        }
        // Stopping happens in dispatchPreDraw, which runs performStop before any pre-draw
        // dispatch.
        dispatchPreDraw(this);
    }

    /**
     * Reached from onCreate through safeCreate; super.onCreate is called here, not in onCreate.
     */
    public void performCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 54619).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // The layout must provide player_test_container, the id the transaction below adds the
        // fragment into.
        setContentView(R.layout.activity_player_test);
        // A new PlayerTestFragment is built only on a fresh create, when savedInstanceState is
        // null.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // though the add can then be lost if that state is restored.
            getSupportFragmentManager().beginTransaction().add(R.id.player_test_container, new PlayerTestFragment()).commitAllowingStateLoss();
        }
    }

    public void setOrientationInternal(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 54622).isSupported) {
            return;
        }
        // Calls the superclass directly, so it skips the API 26 check in safeSetOrientation.
        super.setRequestedOrientation(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 54618).isSupported) {
            return;
        }
        // All create work runs inside safeCreate, so an IllegalArgumentException during create
        // finishes the activity instead of propagating.
        safeCreate(this, bundle);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54623).isSupported) {
            return;
        }
        // As in the other lifecycle hooks here, the tracker is notified before the superclass
        // runs.
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54627).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54620).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Reached from onStop through dispatchPreDraw; super.onStop is called here.
     */
    public void performStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54628).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54626).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    public static void safeSetOrientation(PlayerTestActivity activity, int i) {
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, null, quickRedirect, true, 54621).isSupported) {
            return;
        }
        try {
            // On API level 26, a translucent or floating activity drops the orientation request
            // entirely; on any other level the request is passed on.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return;
            }
            activity.setOrientationInternal(i);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from setting the orientation finishes the activity,
            // unless it is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void safeCreate(PlayerTestActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, quickRedirect, true, 54629).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                // The orientation is adjusted before performCreate, so super.onCreate runs with it
                // already changed.
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.performCreate(bundle);
        } catch (IllegalArgumentException e) {
            // Handled as in safeSetOrientation; this covers any IllegalArgumentException from
            // performCreate, including from the layout or fragment setup.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void dispatchPreDraw(PlayerTestActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, quickRedirect, true, 54625).isSupported) {
            return;
        }
        activity.performStop();
        // The pre-draw pass is only dispatched when EnterTransitionCrashOptimizer has a context,
        // and any Throwable from it is ignored; performStop has already run by then.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 54616).isSupported) {
            return;
        }
        // Every orientation request goes through safeSetOrientation rather than straight to the
        // superclass.
        safeSetOrientation(this, i);
    }
}
