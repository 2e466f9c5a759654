package com.bytedance.ies.bullet.core.container;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity a container is hosted in, held weakly so a kept container does not keep a
 * finished activity.
 */
public final class BulletActivityWrapper {
    public final WeakReference<Activity> activityRef;

    public BulletActivityWrapper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Null once the activity has been collected.
     */
    public final Activity getActivity() {
        return this.activityRef.get();
    }
}
