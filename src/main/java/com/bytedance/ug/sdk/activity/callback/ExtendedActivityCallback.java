/*
 * Adds resume, pause and destroy notifications to the start and stop callbacks it extends.
 */
package com.bytedance.ug.sdk.activity.callback;

import android.app.Activity;

public interface ExtendedActivityCallback extends ActivityCallback {

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
