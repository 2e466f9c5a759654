package com.bytedance.helios.sdk.utils;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle reports from the activities, for the page fields of the privacy events: the page on
 * screen and the stack of live pages, by class name. Activities call it from their own lifecycle
 * methods.
 */
public final class ActivityLifecycleTracker {
    /**
     * Class name of the resumed activity; empty while none is resumed.
     */
    public static volatile String currentPage = "";
    /**
     * Class names of the created and not yet destroyed activities, oldest first.
     */
    public static final List<String> pageStack = new ArrayList<>();

    private ActivityLifecycleTracker() {
    }

    public static void onActivityCreated(Activity activity, Bundle bundle) {
        synchronized (pageStack) {
            pageStack.add(activity.getClass().getName());
        }
    }

    // Start and stop change neither the page on screen nor the stack.
    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityResumed(Activity activity) {
        currentPage = activity.getClass().getName();
    }

    public static void onActivityPaused(Activity activity) {
        if (currentPage.equals(activity.getClass().getName())) {
            currentPage = "";
        }
    }

    public static void onActivityStopped(Activity activity) {
    }

    public static void onActivityDestroyed(Activity activity) {
        // The latest entry of that class goes, so a second instance of one activity keeps the first.
        synchronized (pageStack) {
            int index = pageStack.lastIndexOf(activity.getClass().getName());
            if (index >= 0) {
                pageStack.remove(index);
            }
        }
    }
}
