package com.ss.android.ugc.aweme.utils;

import android.app.Activity;

import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.homepage.api.HomepageServiceProxy;

/**
 * The app's running activities, as the activity tracker sees them.
 */
public final class ActivityStack {
    private ActivityStack() {
    }

    /**
     * The activity resumed last, or null when none is.
     */
    public static Activity getTopActivity() {
        return ActivityTracker.Companion.getInstance().getTopActivity();
    }

    /**
     * The top activity, or null when it is finishing or destroyed.
     */
    public static Activity getValidTopActivity() {
        Activity activity = getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    /**
     * The running activity under the top one, or null when fewer than two run.
     */
    public static Activity getPreviousActivity() {
        Activity[] stack = getActivityStack();
        return stack.length >= 2 ? stack[stack.length - 2] : null;
    }

    /**
     * The running activities, oldest first; empty when none is.
     */
    public static Activity[] getActivityStack() {
        return ActivityTracker.Companion.getInstance().getActivities().toArray(new Activity[0]);
    }

    /**
     * The running home activity, or null when it is not created.
     */
    public static Activity getMainActivity() {
        Class<?> mainActivityClass = HomepageServiceProxy.instance.getMainActivityClass();
        for (Activity activity : ActivityTracker.Companion.getInstance().getActivities()) {
            if (mainActivityClass != null && mainActivityClass.isInstance(activity)) {
                return activity;
            }
        }
        return null;
    }
}
