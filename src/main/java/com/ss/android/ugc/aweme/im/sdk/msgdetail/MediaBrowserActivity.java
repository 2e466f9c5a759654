/*
 * Hosts the full-screen media browser for chat messages. Companion.start writes DetailParams into
 * an Intent and launches the activity. onContentReady reads the params back, and createFragment
 * hands them to an ImItemPlayFragment as arguments. Back presses and activity results go to that
 * fragment first. Lifecycle callbacks report to ActivityLifecycleTracker before reaching the
 * superclass. onCreate and setRequestedOrientation run through helpers that catch
 * IllegalArgumentException and finish the activity, and shared DetailParams state is released when
 * the activity finishes.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import android.app.Activity;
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
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.im.sdk.fresco.ChatContainerActivity;
import com.ss.android.ugc.aweme.utils.ActivityHelper;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MediaBrowserActivity extends ChatContainerActivity {
    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, DetailParams detailParams) {
            if (!PatchProxy.proxy(new Object[]{context, detailParams}, this, quickRedirect, false, 23593).isSupported) {
                Intent intent = new Intent(context, MediaBrowserActivity.class);
                // The context is cast to Activity, so a non-Activity context throws
                // ClassCastException. The state listener is set on the params before they are
                // written to the Intent.
                detailParams.stateListener = ActivityHelper.getStateListener((Activity) context);
                detailParams.writeToIntent(intent);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Parsed from the launching Intent in onContentReady; createFragment reads it, so it must be
     * set first.
     */
    public DetailParams browserParams;
    /**
     * Set in createFragment; onActivityResult and onBackPressed use it, so they depend on
     * createFragment having run.
     */
    public ImItemPlayFragment fragment;
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);

    /**
     * Runs attachFragment, which reports the stop and runs the superclass onStop. It then forces a
     * pre-draw pass on the decor view when EnterTransitionCrashOptimizer has a context; any
     * Throwable from that pass is swallowed so it does not leave onStop.
     */
    public static void flushPreDraw(MediaBrowserActivity mediaBrowserActivity) {
        if (!PatchProxy.proxy(new Object[]{mediaBrowserActivity}, null, quickRedirect, true, 23606).isSupported) {
            mediaBrowserActivity.attachFragment();
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    mediaBrowserActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable th) {
                }
            }
        }
    }

    public static final void start(Context context, DetailParams detailParams) {
        if (PatchProxy.proxy(new Object[]{context, detailParams}, null, quickRedirect, true, 23607).isSupported) {
            return;
        }
        companion.start(context, detailParams);
    }

    /**
     * Calls the superclass setRequestedOrientation directly, bypassing the override below, which
     * routes requests here through setOrientationSafely.
     */
    public void applyOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 23605).isSupported) {
            super.setRequestedOrientation(i);
        }
    }

    /**
     * Reports creation to ActivityLifecycleTracker, then runs the superclass onCreate; onCreate
     * reaches it only through onCreateSafely.
     */
    public void performCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 23604).isSupported) {
            ActivityLifecycleTracker.onActivityCreated(this, bundle);
            super.onCreate(bundle);
        }
    }

    public static void onCreateSafely(MediaBrowserActivity mediaBrowserActivity, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{mediaBrowserActivity, bundle}, null, quickRedirect, true, 23599).isSupported) {
            try {
                // On API 26, ActivityOrientationHelper adjusts the orientation of a translucent or
                // floating activity before the superclass onCreate runs.
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(mediaBrowserActivity)) {
                    ActivityOrientationHelper.fixOrientation(mediaBrowserActivity);
                }
                mediaBrowserActivity.performCreate(bundle);
            } catch (IllegalArgumentException e) {
                if (!mediaBrowserActivity.isFinishing()) {
                    mediaBrowserActivity.finish();
                }
            }
        }
    }

    /**
     * Reports the stop to ActivityLifecycleTracker and runs the superclass onStop; onStop reaches
     * it through flushPreDraw.
     */
    public void attachFragment() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23600).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this);
            super.onStop();
        }
    }

    public static void setOrientationSafely(MediaBrowserActivity mediaBrowserActivity, int i) {
        if (!PatchProxy.proxy(new Object[]{mediaBrowserActivity, Integer.valueOf(i)}, null, quickRedirect, true, 23601).isSupported) {
            try {
                // On API 26 a translucent or floating activity ignores orientation requests
                // entirely; otherwise the request goes on to applyOrientation.
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(mediaBrowserActivity)) {
                    return;
                }
                mediaBrowserActivity.applyOrientation(i);
            } catch (IllegalArgumentException e) {
                if (!mediaBrowserActivity.isFinishing()) {
                    mediaBrowserActivity.finish();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, quickRedirect, false, 23613).isSupported) {
            this.fragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first; the activity's default back handling runs only
        // when handleBack returns false.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23612).isSupported && !this.fragment.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onContentReady() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23602).isSupported) {
            // Reads a fresh DetailParams from the launching Intent on each call.
            this.browserParams = new DetailParams().readFromIntent(getIntent());
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23608);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        ImItemPlayFragment imItemPlayFragment = new ImItemPlayFragment();
        this.fragment = imItemPlayFragment;
        // The params are written into a new Bundle that becomes the fragment's arguments, so
        // browserParams must be non-null here.
        imItemPlayFragment.setArguments(this.browserParams.writeToBundle(new Bundle()));
        return this.fragment;
    }

    @Override
    public void setStatusBarColor() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23609).isSupported) {
            // Hides the status bar through ImmersionBar; onWindowFocusChanged calls this again on
            // each focus change.
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).c();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 23597).isSupported) {
            onCreateSafely(this, bundle);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23610).isSupported) {
            ActivityLifecycleTracker.onActivityResumed(this);
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23615).isSupported) {
            ActivityLifecycleTracker.onActivityPaused(this);
            super.onPause();
            // Releases DetailParams' shared state only when the activity is finishing, not on an
            // ordinary pause.
            if (isFinishing()) {
                DetailParams.companion.release();
            }
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23598).isSupported) {
            ActivityLifecycleTracker.onActivityStarted(this);
            super.onStart();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, quickRedirect, false, 23603).isSupported) {
            return;
        }
        super.onWindowFocusChanged(z);
        // The status bar is hidden again after every focus change, whether focus was gained or
        // lost.
        setStatusBarColor();
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23594).isSupported) {
            // Goes through flushPreDraw, which performs the stop reporting and the superclass
            // onStop.
            flushPreDraw(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23614).isSupported) {
            ActivityLifecycleTracker.onActivityDestroyed(this);
            super.onDestroy();
            // ImmersionBar state for this activity is destroyed after the superclass teardown.
            ImmersionBar.with(this).destroy();
        }
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 23595).isSupported) {
            // Every orientation request made on this activity goes through setOrientationSafely.
            setOrientationSafely(this, i);
        }
    }
}
