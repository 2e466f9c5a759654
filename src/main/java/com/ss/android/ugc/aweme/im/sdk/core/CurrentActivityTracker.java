/*
 * Tracks the most recently resumed Activity from the application's lifecycle callbacks and holds
 * it only through weak references, so an activity the tracker still points at can be
 * garbage-collected. A resume sets both references, while a pause clears only the resumed one. As
 * a result, getCurrentActivity keeps returning the last resumed activity after it pauses, until
 * another activity resumes or that one is collected. INSTANCE fills in only once it is registered
 * to receive these callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

@Metadata
public final class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CurrentActivityTracker INSTANCE = new CurrentActivityTracker();
    public static WeakReference<Activity> currentActivityRef;
    public static WeakReference<Activity> resumedActivityRef;

    public final Activity getCurrentActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16523);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        WeakReference<Activity> ref = currentActivityRef;
        // The result is null before any activity has resumed, and also once the referenced
        // activity has been garbage-collected.
        return ref != null ? ref.get() : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16525).isSupported) {
            return;
        }
        // A null activity leaves both references unchanged.
        if (activity != null) {
            resumedActivityRef = new WeakReference<>(activity);
            currentActivityRef = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // This runs for whichever activity pauses, without comparing it to the stored one, and
        // leaves currentActivityRef as it is.
        resumedActivityRef = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
