// Stand-in for the maker's UG lifecycle SDK: tracks the app's activities through the
// Application's lifecycle callbacks and forwards their events to the registered listeners.
package com.bytedance.ug.sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.ug.sdk.activity.callback.ActivityCallback;
import com.bytedance.ug.sdk.activity.callback.ExtendedActivityCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleUtils {
    private static final CopyOnWriteArrayList<ActivityCallback> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;
    private static volatile boolean resumed;
    private static volatile WeakReference<Activity> topActivity = new WeakReference<>(null);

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
                for (ActivityCallback listener : listeners) {
                    listener.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
                resumed = true;
                for (ActivityCallback listener : listeners) {
                    if (listener instanceof ExtendedActivityCallback) {
                        ((ExtendedActivityCallback) listener).onActivityResumed(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed = false;
                for (ActivityCallback listener : listeners) {
                    if (listener instanceof ExtendedActivityCallback) {
                        ((ExtendedActivityCallback) listener).onActivityPaused(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityCallback listener : listeners) {
                    listener.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
                for (ActivityCallback listener : listeners) {
                    if (listener instanceof ExtendedActivityCallback) {
                        ((ExtendedActivityCallback) listener).onActivityDestroyed(activity);
                    }
                }
            }
        });
    }

    public static void addAppListener(ActivityCallback listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    /**
     * The activity last created or resumed that is not destroyed yet, or null.
     */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /**
     * Whether an activity of the app is in the resumed state.
     */
    public static boolean isResumed() {
        return resumed;
    }
}
