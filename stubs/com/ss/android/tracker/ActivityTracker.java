// Stand-in for the maker's activity tracker, which the app tells of each resumed and paused
// activity; it keeps the resumed one and how many are resumed.
package com.ss.android.tracker;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> resumed;
    private int resumedCount;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
        resumedCount++;
    }

    public synchronized void onActivityPaused(Activity activity) {
        if (resumedCount > 0) {
            resumedCount--;
        }
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }
}
