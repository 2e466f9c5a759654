package com.bytedance.hotfix;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The guard at the top of each patchable method. With no patch installed (the redirect is null)
 * the method runs its own body; with one, the call is handed to the patch.
 */
public class PatchProxy {
  private static final PatchProxyResult NOT_SUPPORTED = new PatchProxyResult(false, null);

  public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
      boolean isStatic, int methodNumber) {
    if (redirect == null || !redirect.isSupport(args, current, isStatic, methodNumber)) {
      return NOT_SUPPORTED;
    }
    return new PatchProxyResult(true, redirect.accessDispatch(args, current, isStatic, methodNumber));
  }
}
