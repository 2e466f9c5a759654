/*
 * Tracks foreground state by counting resumed activities. A count rising from zero marks
 * foreground, and one falling to zero or below marks background. It also records whether any
 * activity has resumed and notifies an optional listener on each resume.
 */
package com.bytedance.bdinstall.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ForegroundState {
    public boolean foreground;
    public int activityCount;
    public boolean resumed;
    public Listener listener;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activityCount < 0) {
            activityCount = 0;
        }

        if (activityCount == 0) {
            onForeground();
        }

        activityCount++;

        // Nothing in this class resets it, so hasResumed stays true after the first resume.
        resumed = true;

        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Switching from activity A to B pauses A first: the count falls from 1 to 0 and marks
        // background, then B's resume restores 1 and foreground.
        activityCount--;

        if (activityCount <= 0) {
            onBackground();
        }

        // A pause with no matching resume would leave the count at -1, so it is reset after
        // background is reported.
        if (activityCount < 0) {
            activityCount = 0;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void onBackground() {
        foreground = false;
    }

    private void onForeground() {
        foreground = true;
    }

    @Override
    public boolean hasResumed() {
        return resumed;
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
