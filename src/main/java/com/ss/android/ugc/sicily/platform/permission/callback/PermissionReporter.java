/*
 * Reports, per tag, a shown prompt and the allow, deny, cancel or settings outcome.
 */
package com.ss.android.ugc.sicily.platform.permission.callback;

public interface PermissionReporter {
  void reportShow(String tag);

  void reportAllow(String tag);

  void reportDeny(String tag);

  void reportCancel(String tag);

  void reportSettings(String tag);
}
