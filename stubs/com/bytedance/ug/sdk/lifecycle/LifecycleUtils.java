// Stand-in for the maker's UG lifecycle SDK: tracks the app's activities through the
// Application's lifecycle callbacks and forwards their events to the registered listeners.
package com.bytedance.ug.sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.ug.sdk.activity.callback.ActivityCallback;
import com.bytedance.ug.sdk.activity.callback.ExtendedActivityCallback;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities once init has run: the top activity, whether any activity is
 * started (foreground) or resumed, and passes each event on to the added listeners.
 */
public final class LifecycleUtils {
    private static final String TAG = "LifecycleUtils";
    private static final List<ActivityCallback> listeners = new CopyOnWriteArrayList<>();
    private static WeakReference<Activity> topActivity;
    private static int startedCount;
    private static int resumedCount;
    private static boolean initialized;
    private static boolean logEnabled;

    private LifecycleUtils() {
    }

    public static synchronized void init(Application app) {
        if (initialized || app == null) {
            return;
        }
        initialized = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                log("started", activity);
                for (ActivityCallback listener : listeners) {
                    listener.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedCount++;
                topActivity = new WeakReference<>(activity);
                log("resumed", activity);
                for (ActivityCallback listener : listeners) {
                    if (listener instanceof ExtendedActivityCallback) {
                        ((ExtendedActivityCallback) listener).onActivityResumed(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumedCount = Math.max(0, resumedCount - 1);
                log("paused", activity);
                for (ActivityCallback listener : listeners) {
                    if (listener instanceof ExtendedActivityCallback) {
                        ((ExtendedActivityCallback) listener).onActivityPaused(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount = Math.max(0, startedCount - 1);
                log("stopped", activity);
                for (ActivityCallback listener : listeners) {
                    listener.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity != null && topActivity.get() == activity) {
                    topActivity = null;
                }
                log("destroyed", activity);
                for (ActivityCallback listener : listeners) {
                    if (listener instanceof ExtendedActivityCallback) {
                        ((ExtendedActivityCallback) listener).onActivityDestroyed(activity);
                    }
                }
            }
        });
    }

    public static void addAppListener(ActivityCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static Activity getTopActivity() {
        WeakReference<Activity> ref = topActivity;
        return ref != null ? ref.get() : null;
    }

    public static boolean isInForeground() {
        return startedCount > 0;
    }

    public static boolean isResumed() {
        return resumedCount > 0;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static void log(String event, Activity activity) {
        if (logEnabled) {
            Log.d(TAG, event + ": " + activity.getClass().getName());
        }
    }
}
