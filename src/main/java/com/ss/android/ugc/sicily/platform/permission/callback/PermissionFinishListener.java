/*
 * Notified when a permission flow finishes; it carries no result.
 */
package com.ss.android.ugc.sicily.platform.permission.callback;

public interface PermissionFinishListener {
  void onFinished();
}
