/*
 * Answers whether the app may write external storage, choosing a strategy once when the class
 * loads. From API 23, MarshmallowChecker asks ContextCompat for the runtime grant; on older
 * versions, LegacyChecker reports 0 unconditionally. checkStoragePermission only delegates to
 * whichever strategy the static initializer stored in the shared static field.
 */
package com.ss.android.ugc.sicily.common.permission;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PermissionChecker2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG = PermissionChecker2.class.getSimpleName();
  /**
   * Assigned once in the static block below and read by every checkStoragePermission call.
   */
  public static PermissionCheck strategy;

  public static boolean isRuntimePermissionSupported() {
    // API 23 is the Android version that introduced runtime permission grants.
    return Build.VERSION.SDK_INT >= 23;
  }

  static {
    if (isRuntimePermissionSupported()) {
      strategy = new MarshmallowChecker();
    } else {
      strategy = new LegacyChecker();
    }
  }

  public static int checkStoragePermission(Context context) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 48181);
    if (proxy.isSupported) {
      return (Integer) proxy.result;
    }
    return strategy.checkStoragePermission(context);
  }

  public static class LegacyChecker implements PermissionCheck {
    @Override
    public int checkStoragePermission(Context context) {
      // Before runtime permissions, a declared permission is granted at install, so 0, Android's
      // granted value, is returned.
      return 0;
    }
  }

  public static class MarshmallowChecker extends LegacyChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int checkStoragePermission(Context context) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 48175);
      if (proxy.isSupported) {
        return (Integer) proxy.result;
      }
      // ContextCompat returns 0 when the permission is held and -1 when it is not.
      return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
  }

  public interface PermissionCheck {
    int checkStoragePermission(Context context);
  }
}
