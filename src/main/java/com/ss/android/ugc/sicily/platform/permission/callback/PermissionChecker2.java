/*
 * Answers, as one boolean, whether a permission is currently granted.
 */
package com.ss.android.ugc.sicily.platform.permission.callback;

public interface PermissionChecker2 {
  boolean isGranted();
}
