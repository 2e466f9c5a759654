/*
 * Wraps the API 23 Activity permission calls. Every request goes through ApiNames hooks, which can
 * stop it before the system request is made. The class targets API 23, so PermissionCompat checks
 * the SDK level before calling it.
 */
package com.bytedance.bdp.appbase.base.permission.compat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.bytedance.helios.sdk.ApiNames;

@TargetApi(Build.VERSION_CODES.M)
public class ActivityCompatApi23 {

    public interface RequestCodeCallback {
        void onRequestCode(int requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Both branches call requestPermissionsChecked with the same arguments, so an activity that
     * implements RequestCodeCallback is handled like any other.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity instanceof ActivityCompatApi23.RequestCodeCallback) {
            requestPermissionsChecked(activity, permissions, requestCode);
        } else {
            requestPermissionsChecked(activity, permissions, requestCode);
        }
    }

    /**
     * The system request is made only when the first value of the pair returned by the ApiNames.beforeCall call
     * with these arguments is false. Otherwise the method returns without requesting.
     */
    public static void requestPermissionsChecked(Activity activity, String[] permissions, int requestCode) {
        ApiNames.enter(102600);
        if (ApiNames.beforeCall((Object) activity,
                            new Object[] {permissions,
                                          Integer.valueOf(requestCode)},  102600, "void", false,  null).first)
            return;

        // afterCall is reported before the system request runs, with a null result and the
        // method's signature string as its final argument.
        ApiNames.afterCall(null,
              (Object) activity,
              new Object[] {permissions,
                            Integer.valueOf(requestCode)}, 102600,
              "com_bytedance_bdp_appbase_base_permission_compat_ActivityCompatApi23_android_app_Activity_requestPermissions(Landroid/app/Activity;[Ljava/lang/String;I)V");
        // The system prompt is asynchronous. Grants arrive later through the activity's
        // onRequestPermissionsResult, not from this call.
        activity.requestPermissions(permissions, requestCode);
    }
}
