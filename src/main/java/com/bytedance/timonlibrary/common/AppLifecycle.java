/*
 * Registers itself for activity callbacks on construction, so tracking starts only from then.
 * Starts and stops adjust a counter of started activities, and the background state follows that
 * counter. Only the two volatile fields are meant to be read from other threads.
 */
package com.bytedance.timonlibrary.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Counts started activities to tell whether the app is in the background, and since when
 * (elapsedRealtime; 0 while in the foreground).
 */
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * True before any activity starts, with enterBackgroundTime still 0, so a fresh instance reads
     * as background.
     */
    public volatile boolean isBackground = true;
    public volatile long enterBackgroundTime;
    private int startedCount;

    public AppLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        isBackground = false;
        // Any start resets the background time to 0, even when another activity was already
        // started.
        enterBackgroundTime = 0L;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // The count is clamped at 0, so a stop without a matching start cannot drive it negative.
        // For example, one start and two stops still leave 0 and background.
        if (startedCount <= 0) {
            startedCount = 0;
            isBackground = true;
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // time spent in the background is measured correctly.
            enterBackgroundTime = SystemClock.elapsedRealtime();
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
