/*
 * The one method every checker here implements: whether the named permission is usable in the
 * given context.
 */
package com.ss.android.ugc.sicily.permission.checker;

import android.content.Context;

public interface PermissionChecker2 {
  boolean check(Context context, String permission);
}
