/*
 * Requests permission tags from an Activity, with texts, reporting results through a
 * PermissionCallback.
 */
package com.ss.android.ugc.sicily.platform.permission.callback;

import android.app.Activity;

public interface PermissionRequester {
  void requestPermissions(Activity activity, PermissionCallback callback, String[] tags,
                          String[] texts);
}
