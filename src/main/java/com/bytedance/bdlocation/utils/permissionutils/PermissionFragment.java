/*
 * A headless fragment that asks the system for the permissions in its arguments as soon as it is
 * created. It hands the result to the callback set by Permissions.MarshmallowImpl, then removes
 * itself so that a later request can add a new fragment under the same tag.
 */
package com.bytedance.bdlocation.utils.permissionutils;

import android.app.Fragment;
import android.os.Bundle;

import com.bytedance.helios.sdk.ApiNames;

public class PermissionFragment extends Fragment {

    public Permissions.Callback mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A permissions string array must be set in the arguments before the fragment is added;
        // the request code is fixed at 1.
        com_bytedance_bdlocation_utils_permissionutils_PermissionFragment_com_bytedance_bdlocation_utils_permissionutils_PermissionFragment_requestPermissions(this,
                getArguments().getStringArray("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (null != mCallback) {
            mCallback.onRequestPermissionResult(permissions, grantResults);
        }

        // commitAllowingStateLoss lets the removal go through even after the activity state has
        // been saved.
        getFragmentManager()
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }

    // Routes requestPermissions() through the privacy API interceptor
    public static void com_bytedance_bdlocation_utils_permissionutils_PermissionFragment_com_bytedance_bdlocation_utils_permissionutils_PermissionFragment_requestPermissions(PermissionFragment fragment,
            String[] permissions, int requestCode) {
        ApiNames.enter(102601);
        // A true first element skips the system request, so neither onRequestPermissionsResult nor
        // the callback runs for it. Otherwise afterCall is reported with a null result before the
        // real request is made.
        if (ApiNames.beforeCall(fragment, new Object[]{permissions, Integer.valueOf(requestCode)}, 102601, "void", false, null).first) {
            return;
        }
        ApiNames.afterCall(null, fragment, new Object[]{permissions, Integer.valueOf(requestCode)}, 102601,
                "com_bytedance_bdlocation_utils_permissionutils_PermissionFragment_com_bytedance_bdlocation_utils_permissionutils_PermissionFragment_requestPermissions(Lcom/bytedance/bdlocation/utils/permissionutils/PermissionFragment;[Ljava/lang/String;I)V");
        fragment.requestPermissions(permissions, requestCode);
    }

}
