/*
 * Activity that shows a CombinePageFragment in its layout's fragment container. The fragment's
 * arguments are the launch Intent's extras plus the last path segment of the Intent's data URI.
 * Each lifecycle override first asks PatchProxy and, unless the call is reported supported, tells
 * ActivityLifecycleTracker of the event and calls the superclass. onCreate and
 * setRequestedOrientation run through static Safely wrappers that finish the activity on
 * IllegalArgumentException and check API 26 for translucent or floating windows. onStop goes
 * through stopWithPreDraw, which after stopping may force a pre-draw pass on the window.
 */
package com.ss.android.ugc.sicily.combinepage.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.combinepage.R;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import kotlin.Metadata;

@Metadata
public final class CombinePageActivity extends BaseActivity {
    /**
     * The redirect argument shared by every PatchProxy.proxy call in this activity, instance and
     * static alike.
     */
    public static ChangeQuickRedirect quickRedirect48;

    /**
     * Reached from onCreateSafely after its API 26 orientation step, so on that path an
     * IllegalArgumentException thrown here, whether by super.onCreate, setContentView or the
     * fragment transaction, ends in finish() and does not propagate.
     */
    public void onCreateInternal(Bundle bundle) {
        Uri data;
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect48, false, 46874).isSupported) {
            // The tracker hears of creation before super.onCreate runs, the same
            // tracker-then-super order used by every other lifecycle method here.
            ActivityLifecycleTracker.onActivityCreated(this, bundle);
            super.onCreate(bundle);
            setContentView(R.layout.app_activity_common_fragment);
            Intent intent = getIntent();
            Bundle extras;
            // Falls back to an empty Bundle when there is no Intent or it carries no extras, so
            // the fragment always receives a non-null arguments Bundle.
            Bundle bundle2 = (intent == null || (extras = intent.getExtras()) == null) ? new Bundle() : extras;
            Intent intent2 = getIntent();
            // Stores the data URI's last path segment, for example b for a URI whose path is /a/b;
            // with no Intent or no data URI the key is still written, holding null.
            bundle2.putString("combine_page_type_inner_key", (intent2 == null || (data = intent2.getData()) == null) ? null : data.getLastPathSegment());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment combinePageFragment = new CombinePageFragment();
            combinePageFragment.setArguments(bundle2);
            // replace keeps a single fragment in the container, and commit is asynchronous, so the
            // fragment attaches after this method returns.
            transaction.replace(R.id.fragment_container, combinePageFragment).commit();
        }
    }

    /**
     * Reached from setOrientationSafely only when its API 26 check lets the request through.
     */
    public void setOrientationInternal(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect48, false, 46867).isSupported) {
            super.setRequestedOrientation(i);
        }
    }

    /**
     * Only the tracker call and super.onStop happen here; stopWithPreDraw calls this first and
     * then handles the pre-draw step.
     */
    public void stopInternal() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect48, false, 46866).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this);
            super.onStop();
        }
    }

    public static void onCreateSafely(CombinePageActivity combinePageActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{combinePageActivity, bundle}, null, quickRedirect48, true, 46873).isSupported) {
            return;
        }
        // An IllegalArgumentException from the API 26 step or from onCreateInternal finishes the
        // activity and does not propagate; the isFinishing check avoids calling finish on an
        // activity already closing.
        try {
            // API 26 needs an orientation workaround before the activity is created
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(combinePageActivity)) {
                ActivityOrientationHelper.fixOrientation(combinePageActivity);
            }
            combinePageActivity.onCreateInternal(bundle);
        } catch (IllegalArgumentException e) {
            if (!combinePageActivity.isFinishing()) {
                combinePageActivity.finish();
            }
        }
    }

    public static void setOrientationSafely(CombinePageActivity combinePageActivity, int i) {
        if (PatchProxy.proxy(new Object[]{combinePageActivity, new Integer(i)}, null, quickRedirect48, true, 46872).isSupported) {
            return;
        }
        // An IllegalArgumentException from the orientation request closes the activity, the same
        // recovery used during creation.
        try {
            // On API 26 the orientation request is skipped when the workaround applies
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(combinePageActivity)) {
                return;
            }
            combinePageActivity.setOrientationInternal(i);
        } catch (IllegalArgumentException e) {
            if (!combinePageActivity.isFinishing()) {
                combinePageActivity.finish();
            }
        }
    }

    /**
     * Stops the activity first. Then, only when EnterTransitionCrashOptimizer has a context, it
     * forces a pre-draw dispatch on the decor view's ViewTreeObserver. Any Throwable from that
     * dispatch is swallowed, so onStop cannot fail at that step.
     */
    public static void stopWithPreDraw(CombinePageActivity combinePageActivity) {
        if (!PatchProxy.proxy(new Object[]{combinePageActivity}, null, quickRedirect48, true, 46864).isSupported) {
            combinePageActivity.stopInternal();
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    combinePageActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /**
     * Delegates to onCreateSafely so that creation gets the API 26 orientation step and the
     * IllegalArgumentException recovery.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect48, false, 46863).isSupported) {
            onCreateSafely(this, bundle);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect48, false, 46870).isSupported) {
            ActivityLifecycleTracker.onActivityDestroyed(this);
            super.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect48, false, 46871).isSupported) {
            ActivityLifecycleTracker.onActivityPaused(this);
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect48, false, 46868).isSupported) {
            ActivityLifecycleTracker.onActivityResumed(this);
            super.onResume();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect48, false, 46865).isSupported) {
            ActivityLifecycleTracker.onActivityStarted(this);
            super.onStart();
        }
    }

    /**
     * super.onStop is reached only through stopWithPreDraw and stopInternal, and Android requires
     * that call, so that chain must stay intact.
     */
    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect48, false, 46860).isSupported) {
            stopWithPreDraw(this);
        }
    }

    /**
     * Every call to setRequestedOrientation on this activity goes through setOrientationSafely, so
     * on API 26 a translucent or floating window ignores the request.
     */
    @Override
    public void setRequestedOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect48, false, 46861).isSupported) {
            setOrientationSafely(this, i);
        }
    }
}
