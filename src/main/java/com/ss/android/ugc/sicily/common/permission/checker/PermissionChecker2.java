/*
 * Checks a set of runtime permissions through the androidx compat helpers, either for a needed
 * rationale or for whether all are granted.
 */
package com.ss.android.ugc.sicily.common.permission.checker;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission queries on API 23 and above.
 */
public class PermissionChecker2 {
  public static boolean shouldShowRationale(Activity activity, String... permissions) {
    for (String permission : permissions) {
      // Returns true as soon as any permission needs a rationale; an empty list gives false.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        return true;
      }
    }
    return false;
  }

  public static boolean hasPermissions(Context context, String... permissions) {
    for (String permission : permissions) {
      // 0 is PERMISSION_GRANTED, so any missing grant gives false; an empty list gives true.
      if (ContextCompat.checkSelfPermission(context, permission) != 0) {
        return false;
      }
    }
    return true;
  }
}
