/*
 * Static registry of optional global callbacks for activity lifecycle, activity results, context
 * readiness and user visibility. Each is held in a public static field that stays null until set;
 * callers read it through the getters.
 */
package com.bytedance.ies.uikit.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UikitRegistry {
    public static ContextListener contextCallback;

    public interface ActivityLifecycleListener {
        void onActivityCreated(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    public interface ActivityCallback {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }

    public interface ActivityResultListener {
        boolean onActivityResult(Activity activity, int i, int i2, Intent intent);
    }

    public interface ContextListener {
        void onContextReady(Context context);
    }

    public interface UserVisibleListener {
        void onUserVisibleChanged(boolean z);
    }

    public static ContextListener getContextCallback() {
        return contextCallback;
    }

    public static ActivityLifecycleListener getActivityCallback() {
        return activityCallback;
    }

    public static ActivityResultListener getResultCallback() {
        return resultCallback;
    }

    public static UserVisibleListener getVisibilityCallback() {
        return visibilityCallback;
    }

    public static ActivityLifecycleListener activityCallback;
    public static ActivityResultListener resultCallback;
    public static UserVisibleListener visibilityCallback;

    public static void setActivityCallback(ActivityLifecycleListener activityLifecycleListener) {
        activityCallback = activityLifecycleListener;
    }

    /**
     * Written only through the ActivityCallback overload of setActivityCallback.
     */
    public static ActivityCallback resumeCallback;

    /**
     * The overload is chosen by parameter type, so a bare null argument is ambiguous and needs a
     * cast.
     */
    public static void setActivityCallback(ActivityCallback callback) {
        resumeCallback = callback;
    }
}
