/*
 * Shows a full-screen, non-cancelable dialog that offers either the safe-mode cache callback or a
 * plain restart. setupOnCreate cancels both DetectionTimer timers and builds the dialog.
 * Clear-cache starts ClearCacheTask, which runs SafeModeManager.onFirstCrash on a pool thread and
 * then restarts and finishes on the main thread; restart resets the level-1 crash count, calls
 * forbidLv1ByUser, finishes and restarts. Lifecycle overrides report to ActivityLifecycleTracker,
 * then call the framework method. onCreate and setRequestedOrientation go through static helpers
 * that special-case translucent or floating activities on API 26 and finish the activity on
 * IllegalArgumentException.
 */
package com.ss.android.ugc.sicily.safemode;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.ss.android.ugc.sicily.R;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.ConfirmDialog;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SafeModeActivity extends AppCompatActivity {
    /**
     * Handed to each PatchProxy.proxy call in this class, together with that method's own
     * constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Runs the safe mode cache-clearing callback off the main thread, then restarts the app
    @Metadata
    public static final class ClearCacheTask extends AsyncTask<Unit, Unit, Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak, so a queued or running task does not keep the activity alive; each use calls get()
         * and handles null.
         */
        public final WeakReference<Activity> activityRef;

        @Override
        public void onPreExecute() {
            // When the proxy reports isSupported, the method returns before its own body, here
            // super.onPreExecute. Most methods below begin with the same guard, and where they
            // return a value they return the proxy's result instead.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65546).isSupported) {
                return;
            }
            super.onPreExecute();
        }

        public ClearCacheTask(final WeakReference<Activity> weakReference) {
            activityRef = weakReference;
        }

        @Override
        public Unit doInBackground(Unit... params) {
            // Runs on a worker thread and always yields Unit.INSTANCE, even when runClearCache
            // returned early.
            runClearCache(params);
            return Unit.INSTANCE;
        }

        @Override
        public void onPostExecute(final Unit result) {
            // Runs on the main thread, so the restart and finish in onCacheCleared happen there.
            onCacheCleared(result);
        }

        /**
         * Runs on the main thread after doInBackground. The reference is read again before each
         * step because the activity may be collected in between. restartApp runs only for a
         * SafeModeActivity; AppRestarter.restart runs directly only for any other live activity,
         * and finish runs for any live activity.
         */
        public void onCacheCleared(final Unit result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 65545).isSupported) {
                return;
            }
            SafeModeLog.log(" Clear cache task finish and restart app");
            Activity currentActivity = activityRef.get();
            SafeModeActivity safeModeActivity = currentActivity instanceof SafeModeActivity ?
                    ((SafeModeActivity) currentActivity) : null;
            if (safeModeActivity != null) {
                safeModeActivity.restartApp();
            }
            Activity restartActivity = activityRef.get();
            if (restartActivity != null && safeModeActivity == null) {
                AppRestarter.restart(restartActivity);
            }
            Activity finishingActivity = activityRef.get();
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
        }

        public void runClearCache(final Unit... params) {
            if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 65547).isSupported) {
                return;
            }
            Activity activity = activityRef.get();
            // If the activity was collected or has no Application, the callback is skipped.
            // onPostExecute still runs: with a live activity whose getApplication() is null, it
            // still restarts and finishes.
            if (activity == null) {
                return;
            }
            Application application = activity.getApplication();
            if (application == null) {
                return;
            }
            final SafeModeManager safeModeManager = SafeModeManager
                    .getInstance(application);

            // Any Throwable from the callback is swallowed, including a NullPointerException when
            // onFirstCrash is null, so the task still completes and the restart follows.
            try {
                safeModeManager.onFirstCrash.run();
            } catch (final Throwable t) {
                //ignore
            }
        }
    }

    /**
     * Real create body, reached only through createSafely; it reports to the tracker before
     * calling super.onCreate.
     */
    public void setupOnCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 65558).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        DetectionTimer detectionTimer = DetectionTimer.getInstance();
        // Both timers are cancelled before any UI is built, so neither fires while this screen is
        // showing.
        detectionTimer.cancelLv1Timer();
        detectionTimer.cancelLv2Timer();

        // Must precede setContentView, because a window feature cannot be requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_safe_mode);

        applyTheme(false);

        // Captured by the restart listener below.
        final SafeModeManager safeModeManager = SafeModeManager.getInstance(getApplication());

        // Built non-cancelable, which leaves the two buttons as the only ways out of the dialog.
        new ConfirmDialog.Builder(this)
                .setMessage(getApplicationContext().getString(R.string.safe_mode_tip))
                .setPositiveButton(getApplicationContext().getString(R.string.safe_mode_clear_cache), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 65549).isSupported) {
                            return;
                        }
                        ((TextView) getCachedView(R.id.safe_mode_title)).setVisibility(View.VISIBLE);
                        // Only a weak reference is passed to the task. THREAD_POOL_EXECUTOR runs
                        // it in parallel instead of on AsyncTask's default serial queue, so other
                        // queued tasks cannot delay it.
                        WeakReference<Activity> weakReference = new WeakReference<Activity>(SafeModeActivity.this);
                        new ClearCacheTask(weakReference).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                })
                .setNegativeButton(getApplicationContext().getString(R.string.safe_mode_restart), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 65550).isSupported) {
                            return;
                        }
                        // This path runs no cache callback; it only resets the level-1 count to 0
                        // and records the user's choice.
                        safeModeManager.crashTimesLv1.write(0);
                        safeModeManager.forbidLv1ByUser();

                        // Here the activity finishes first and then restarts, which is the reverse
                        // of ClearCacheTask's order.
                        finish();

                        AppRestarter.restart(SafeModeActivity.this);
                    }
                })
                .setCancelable(false)
                .create()
                .show();

        // Runs right after show(), while the dialog is already up, and is skipped when
        // onThirdCrash is null. An exception from it leaves setupOnCreate, and createSafely
        // catches only IllegalArgumentException.
        Runnable onThirdCrash = SafeModeManager.getInstance(getApplication()).onThirdCrash;
        if (onThirdCrash != null) {
            onThirdCrash.run();
        }
    }

    /**
     * With true, sets a dark background on the frame and black text on the title; with false,
     * leaves both views as inflated.
     */
    public final void applyTheme(final boolean isRightTheme) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRightTheme ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 65559).isSupported) {
            return;
        }
        if (isRightTheme) {
            FrameLayout safeModeFrameLayout = (FrameLayout) getCachedView(R.id.safe_mode_layout);
            safeModeFrameLayout.setBackgroundColor(ContextCompat.getColor(
                    SafeModeActivity.this, R.color.safe_mode_background_dark));

            TextView safeModeTitle = (TextView) getCachedView(R.id.safe_mode_title);
            safeModeTitle.setTextColor(ContextCompat.getColor(
                    SafeModeActivity.this, R.color.black));
        }
    }

    /**
     * Creates viewCache lazily and falls back to findViewById on a miss. For example, the first
     * lookup of safe_mode_title searches the hierarchy and stores the result, and later lookups
     * return the same View. A null result is stored but is searched again on the next call. Call
     * it after setContentView, because earlier lookups find nothing.
     */
    public View getCachedView(final int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 65565);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Raw map from boxed view id to View; it is null until getCachedView first runs.
     */
    public HashMap viewCache;

    /**
     * Reached from onStop only through refreshDecorView; it reports the stop and then runs the
     * framework onStop.
     */
    public void onStopInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65560).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Calls super directly, which bypasses this class's setRequestedOrientation override and so
     * does not loop back into setOrientationSafely.
     */
    public void setOrientationSuper(int orientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 65564).isSupported) {
            return;
        }
        super.setRequestedOrientation(orientation);
    }

    /**
     * Invoked by ClearCacheTask.onCacheCleared on the main thread.
     */
    public final void restartApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65557).isSupported) {
            return;
        }
        AppRestarter.restart(this);
    }

    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {

        }

        /**
         * NEW_TASK lets a non-activity context start this screen. Combined with it, CLEAR_TASK
         * removes every activity already in the target task, so safe mode starts alone.
         */
        public final Intent createIntent(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 65548);
            if (result.isSupported) {
                return (Intent) result.result;
            }
            return new Intent(context, SafeModeActivity.class).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Runs super.onStop through onStopInternal first. Then, only when
     * EnterTransitionCrashOptimizer has a context, it dispatches a pre-draw on the decor view's
     * ViewTreeObserver and swallows anything that call throws.
     */
    public static void refreshDecorView(SafeModeActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 65556).isSupported) {
            return;
        }
        activity.onStopInternal();

        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
                vto.dispatchOnPreDraw();
            } catch (Throwable t) {
                //ignore
            }
        }
    }

    /**
     * On API 26, a translucent or floating activity gets fixOrientation before setupOnCreate. An
     * IllegalArgumentException from either step finishes the activity unless it is already
     * finishing; other exceptions propagate.
     */
    public static void createSafely(SafeModeActivity activity, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, null, changeQuickRedirect, true, 65561).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                    && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.setupOnCreate(savedInstanceState);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Entered from setRequestedOrientation. It applies the request through setOrientationSuper
     * and, on IllegalArgumentException, finishes the activity instead of letting the exception
     * escape.
     */
    public static void setOrientationSafely(com.ss.android.ugc.sicily.safemode.SafeModeActivity activity, int orientation) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(orientation)}, null, changeQuickRedirect, true, 65562).isSupported) {
            return;
        }
        try {
            // On API 26 the request is skipped for activities the helper flags
            if (Build.VERSION.SDK_INT ==
                    Build.VERSION_CODES.O && ActivityOrientationHelper.isTranslucentOrFloating(activity))
                return;
            activity.setOrientationSuper(orientation);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 65554).isSupported) {
            return;
        }
        // All create work, including super.onCreate, happens inside createSafely and
        // setupOnCreate.
        createSafely(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65566).isSupported) {
            return;
        }
        // Each lifecycle override reports to ActivityLifecycleTracker before calling the framework
        // method.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65567).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65563).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65555).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65551).isSupported) {
            return;
        }
        // Unlike the other overrides, this one does not call super itself; refreshDecorView does
        // so through onStopInternal.
        refreshDecorView(this);
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 65552).isSupported) {
            return;
        }
        // Every caller's request goes through setOrientationSafely, which may drop it on API 26.
        setOrientationSafely(this, orientation);
    }
}
