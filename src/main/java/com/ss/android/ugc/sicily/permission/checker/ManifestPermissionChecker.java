/*
 * Fallback check that asks androidx PermissionChecker.checkSelfPermission about the given
 * permission and treats 0, the granted value, as access. A null context gives false.
 */
package com.ss.android.ugc.sicily.permission.checker;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ManifestPermissionChecker implements PermissionChecker2 {
  public static ChangeQuickRedirect patchRedirect;

  @Override public boolean check(Context context, String permission) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, this, patchRedirect, false, 54520);
    if (result.isSupported) return (Boolean) result.result;
    return context == null ? false : androidx.core.content.PermissionChecker.checkSelfPermission(context, permission) == 0;
  }
}
