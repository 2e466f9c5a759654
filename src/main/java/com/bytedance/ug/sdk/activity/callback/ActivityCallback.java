/*
 * Callback contract for an activity becoming started and becoming stopped.
 */
package com.bytedance.ug.sdk.activity.callback;

import android.app.Activity;

public interface ActivityCallback {

    void onActivityStarted(Activity act);

    void onActivityStopped(Activity act);
}
