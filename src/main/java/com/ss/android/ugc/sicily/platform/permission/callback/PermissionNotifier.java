/*
 * Takes permission tags, as varargs, to check or to mark as denied.
 */
package com.ss.android.ugc.sicily.platform.permission.callback;

public interface PermissionNotifier {
  void checkPermissions(String... tags);

  void denyPermissions(String... tags);
}
