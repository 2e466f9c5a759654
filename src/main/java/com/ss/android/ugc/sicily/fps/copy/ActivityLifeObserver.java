/*
 * Switches FpsMonitor on when the started-activity count leaves zero and off when it returns to
 * zero.
 */
package com.ss.android.ugc.sicily.fps.copy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the started activities so that frames are counted only while one is on screen.
 */
public class ActivityLifeObserver implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifeObserver instance;
    private int startedCount;

    /**
     * Synchronized together with the null check, so only the first call registers an observer and
     * later applications are ignored.
     */
    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new ActivityLifeObserver();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 starts the monitor. When A opens B, Android runs B's start
        // before A's stop, so the count goes 1, 2, 1 and the monitor is never stopped.
        if (startedCount++ == 0) {
            FpsMonitor.getInstance().start();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check keeps a stop without a matching counted start from driving the count
        // below zero.
        if (startedCount > 0 && --startedCount == 0) {
            FpsMonitor.getInstance().stop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
