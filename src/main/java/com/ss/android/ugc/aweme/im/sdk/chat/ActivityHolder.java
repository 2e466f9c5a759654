/*
 * Wraps an Activity in a WeakReference, so holding this observer does not stop the Activity from
 * being garbage collected; get() then returns null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.app.Activity;

import java.lang.ref.WeakReference;

import imsaas.com.ss.android.ugc.aweme.activity.ActivityObserver;
import kotlin.Metadata;

@Metadata
public final class ActivityHolder
        implements ActivityObserver {
    public final WeakReference<Activity> activityRef;

    public ActivityHolder(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }
}
