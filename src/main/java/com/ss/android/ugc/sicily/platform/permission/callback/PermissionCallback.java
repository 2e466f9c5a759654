/*
 * Receives a permission request's outcome through separate granted and denied callbacks.
 */
package com.ss.android.ugc.sicily.platform.permission.callback;

public interface PermissionCallback {
  void onGranted();

  void onDenied();
}
