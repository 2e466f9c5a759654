/*
 * Tracks whether the app has any started activity and tells registered AppStateListeners when it
 * moves between foreground and background. The constructor hooks this instance into the
 * Application's activity callbacks. onActivityStarted and onActivityStopped keep startedCount and
 * dispatch on its 0→1 and 1→0 transitions, while onActivityResumed records the current activity
 * for getActivityName. Adding, removing and dispatching all share the listeners list under its own
 * lock, and dispatch iterates over a copy.
 */
package com.bytedance.apm6.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.apm6.foundation.context.ApmContext;
import com.bytedance.apm6.service.lifecycle.ActivityLifecycleService;
import com.bytedance.apm6.service.lifecycle.AppStateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * ActivityLifecycleCallbacks
 * 监听Listener
 */

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ActivityLifecycleService {

    public volatile boolean foreground;
    public int startedCount;
    public boolean pendingConfigChange;
    public final ArrayList<AppStateListener> listeners = new ArrayList<>();

    /**
     * Held weakly so the tracker does not keep a finished activity alive; once it is collected,
     * getActivityName returns an empty string.
     */
    public WeakReference<Activity> currentActivity;

    public String activityName = null;

    public ForegroundTracker() {
        Application application = ApmContext.getApplication();
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Copies the list under its lock, so callbacks run without holding it and may add or remove
     * listeners; with no listeners an empty array comes back.
     */
    private Object[] snapshotListeners() {
        synchronized (listeners) {
            if (listeners.size() > 0) {
                return listeners.toArray();
            }
        }
        return new Object[0];
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public String getActivityName() {
        if (currentActivity == null) {
            return "";
        }
        Activity activity = currentActivity.get();
        if (activity != null) {
            // activityName is cleared on every resume, so this normally returns the resumed
            // activity's canonical class name, which is itself null for local or anonymous
            // classes.
            if (activityName == null) {
                return activity.getClass().getCanonicalName();
            }
            return activityName;
        }
        return "";
    }

    @Override
    public void addListener(AppStateListener listener) {
        if (listener == null) return;
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(AppStateListener listener) {
        if (listener == null) return;
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        for (Object listener : snapshotListeners()) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Object listener : snapshotListeners()) {
        }

        // Rotation example: the count is 1, the stop with changing configurations sets the flag
        // and leaves 1, and the recreated activity's start clears it and leaves 1, so neither a
        // background nor a foreground event fires.
        if (pendingConfigChange) {
            pendingConfigChange = false;
            return;
        }
        startedCount++;
        if (startedCount == 1) {
            foreground = true;
            dispatchForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        activityName = null;
        for (Object listener : snapshotListeners()) {
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Object listener : snapshotListeners()) {
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop caused by a configuration change is skipped on the next start.
        if (activity.isChangingConfigurations()) {
            pendingConfigChange = true;
            return;
        }
        startedCount--;
        if (startedCount == 0) {
            foreground = false;
            dispatchBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Listeners run on the thread delivering the lifecycle callback and receive the activity that
     * caused the transition.
     */
    private void dispatchForeground(Activity activity) {
        for (Object listener : snapshotListeners()) {
            ((AppStateListener) listener).onForeground(activity);
        }
    }

    private void dispatchBackground(Activity activity) {
        for (Object listener : snapshotListeners()) {
            ((AppStateListener) listener).onBackground(activity);
        }
    }
}
