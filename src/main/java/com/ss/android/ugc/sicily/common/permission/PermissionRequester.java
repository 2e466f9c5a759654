/*
 * Requests Android runtime permissions and reports the outcome to a callback. requestPermissions
 * stores the callback and request code in a PermissionViewModel scoped to the activity. It then
 * either calls onPermissionGranted at once, when nothing is denied, or asks the system for the
 * denied permissions only. The activity must forward its result to onRequestPermissionsResult,
 * which reads the stored state back and fires granted or denied when the request code matches.
 * Each new request replaces the stored state, so only the latest callback can fire.
 */
package com.ss.android.ugc.sicily.common.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
  public static ChangeQuickRedirect changeQuickRedirect;

  public interface PermissionCallback {
    void onPermissionDenied();

    void onPermissionGranted();
  }

  /**
   * True only when every result is 0 (granted); for example {0, -1} gives false.
   */
  public static boolean allGranted(int[] grantResults) {
    // An interrupted request delivers empty results, which count as a denial.
    if (grantResults == null || grantResults.length <= 0) {
      return false;
    }
    for (int i : grantResults) {
      if (i != 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns null for a null context, otherwise the permissions whose check gives -1 (denied), in
   * input order; an empty list means all are held.
   */
  public static List<String> getDeniedPermissions(Context context, String... permissions) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, permissions}, null, changeQuickRedirect, true, 48198);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    if (context == null) {
      return null;
    }
    List<String> arrayList = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) == -1) {
        arrayList.add(permission);
      }
    }
    return arrayList;
  }

  public static void requestPermissions(Activity activity, int requestCode, String permission, PermissionCallback permissionCallback) {
    if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), permission, permissionCallback}, null, changeQuickRedirect, true, 48194).isSupported) {
      return;
    }
    requestPermissions(activity, requestCode, new String[]{permission}, permissionCallback);
  }

  public static void requestPermissions(Activity activity, String permission, PermissionCallback permissionCallback) {
    if (PatchProxy.proxy(new Object[]{activity, permission, permissionCallback}, null, changeQuickRedirect, true, 48191).isSupported) {
      return;
    }
    // Single-permission shortcut that uses the fixed request code 1001.
    requestPermissions(activity, 1001, permission, permissionCallback);
  }

  public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback permissionCallback) {
    if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), permissions, permissionCallback}, null, changeQuickRedirect, true, 48197).isSupported) {
      return;
    }
    if (activity == null) {
      return;
    }
    // The cast needs a FragmentActivity, so any other Activity throws ClassCastException; keeping
    // state in a ViewModel lets it outlive configuration changes while the system dialog is up.
    PermissionViewModel permissionViewModel = ViewModelProviders.of((FragmentActivity) activity).get(PermissionViewModel.class);
    PermissionViewModel.PermissionRequestState permissionRequestState = new PermissionViewModel.PermissionRequestState();
    permissionRequestState.callback = permissionCallback;
    permissionRequestState.requestCode = requestCode;
    permissionViewModel.state = permissionRequestState;
    List deniedPermissions = getDeniedPermissions(activity, permissions);
    // Nothing left to ask for, so the callback runs synchronously and no system request is made.
    if (deniedPermissions == null || deniedPermissions.isEmpty()) {
      if (permissionCallback != null) {
        permissionCallback.onPermissionGranted();
        return;
      }
      return;
    }
    // Only the denied subset is requested, so the later grantResults cover just those permissions.
    ActivityCompat.requestPermissions(activity, (String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
  }

  public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), permissions, grantResults}, null, changeQuickRedirect, true, 48196).isSupported) {
      return;
    }
    PermissionViewModel.PermissionRequestState permissionRequestState = ViewModelProviders.of((FragmentActivity) activity).get(PermissionViewModel.class).state;
    // -1 is the unset default of PermissionRequestState; the code match drops results of other
    // requests made by the same activity.
    if (permissionRequestState != null && permissionRequestState.requestCode != -1 && requestCode == permissionRequestState.requestCode && permissionRequestState.callback != null) {
      if (allGranted(grantResults)) {
        permissionRequestState.callback.onPermissionGranted();
      } else {
        permissionRequestState.callback.onPermissionDenied();
      }
    }
  }
}
