/*
 * Declares an activity-tracker contract: counting and listing activities, finding the bottom, the
 * top or one of a given class, Observable streams of ActivityRef values and counts, and
 * registration against an Application. The instance constant holds only the empty holder
 * singleton, not an implementation.
 */
package com.ss.android.ugc.sicily.app;

import android.app.Activity;
import android.app.Application;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ActivityTracker2 {
    public static final ActivityTrackerHolder instance = ActivityTrackerHolder.INSTANCE;

    @Metadata
    public static final class ActivityTrackerHolder {
        public static final ActivityTrackerHolder INSTANCE = new ActivityTrackerHolder();

        public ActivityTrackerHolder() {
        }
    }

    int getActivityCount();

    List<Activity> getActivities();

    Activity getBottomActivity();

    Activity getTopActivity();

    boolean hasActivityOfType(Class<?> cls);

    Observable<ActivityRef> observeActivities();

    Observable<Integer> observeCount();

    void register(Application application);

    void updateActivityState(Activity activity, boolean state);
}
