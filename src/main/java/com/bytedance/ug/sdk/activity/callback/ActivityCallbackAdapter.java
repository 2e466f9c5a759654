/*
 * Gives every method of the extended activity callback an empty body, so a subclass overrides only
 * the lifecycle events it cares about and all others are ignored.
 */
package com.bytedance.ug.sdk.activity.callback;

import android.app.Activity;

public abstract class ActivityCallbackAdapter implements ExtendedActivityCallback {

    @Override
    public void onActivityStarted(Activity act) {

    }

    @Override
    public void onActivityStopped(Activity act) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
