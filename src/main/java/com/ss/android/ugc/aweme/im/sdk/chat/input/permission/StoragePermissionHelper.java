/*
 * Checks and requests the WRITE_EXTERNAL_STORAGE permission and, after a refusal, offers a dialog
 * that opens the app's settings. There are two separate checks. hasStoragePermission queries the
 * application context on each call. refreshStoragePermission stores the result for a given context
 * in the static storagePermissionGranted flag, which changes only when that method runs.
 * requestStoragePermission asks through PermissionUtils, reports the outcome to an optional
 * callback and shows the settings dialog on denial.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog.AlertDialogBuilder;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.utils.AppSettingsUtils;
import com.ss.android.ugc.aweme.permission.PermissionUtils;

public class StoragePermissionHelper {
    /**
     * Holds the result of the last refreshStoragePermission call; it stays false until that method
     * runs.
     */
    public static boolean storagePermissionGranted = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean hasStoragePermission() {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13434);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any throwable from the check is swallowed and reported as no permission.
        try {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ActivityCompat.checkSelfPermission(AppContextManager.INSTANCE.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                z = true;
            }
        } catch (Throwable unused) {
        }
        return z;
    }

    public static StoragePermissionHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13430);
        // Returns a new instance on each call rather than a shared one; the only state is the
        // static flag.
        return proxy.isSupported ? (StoragePermissionHelper) proxy.result : new StoragePermissionHelper();
    }

    public static void refreshStoragePermission(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13435).isSupported) {
            return;
        }
        storagePermissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    private void showPermissionDialog(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13432).isSupported) {
            return;
        }
        // The negative button only dismisses. The positive button opens the app's settings screen,
        // where the user can grant the permission by hand after a refusal.
        new AlertDialogBuilder(context).setMessage(2131755958).setNegativeButton(R.string.im_dialog_cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 13429).isSupported) {
                    return;
                }
                dialogInterface.dismiss();
            }
        }).setPositiveButton(2131756082, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 13428).isSupported) {
                    return;
                }
                AppSettingsUtils.openAppSettings(context);
            }
        }).create().show();
    }

    public static void showPermissionDialogFor(StoragePermissionHelper storagePermissionHelper, Context context) {
        if (PatchProxy.proxy(new Object[]{storagePermissionHelper, context}, null, changeQuickRedirect, true, 13433).isSupported) {
            return;
        }
        storagePermissionHelper.showPermissionDialog(context);
    }

    public void requestStoragePermission(final Activity activity, final ResultCallback2<Boolean> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{activity, resultCallback2}, this, changeQuickRedirect, false, 13431).isSupported) {
            return;
        }
        PermissionUtils.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionUtils.PermissionResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequestPermissionsResult(String[] strArr, int[] iArr) {
                if (PatchProxy.proxy(new Object[]{strArr, iArr}, this, changeQuickRedirect, false, 13427).isSupported) {
                    return;
                }
                // Only the first result is checked, matching the single permission requested; a
                // null or empty result array counts as a denial.
                if (iArr != null && iArr.length > 0 && iArr[0] == 0) {
                    ResultCallback2 callback = resultCallback2;
                    if (callback != null) {
                        callback.run(true);
                        return;
                    }
                    return;
                }
                // The callback is optional. On denial the settings dialog is shown whether or not
                // a callback was passed, after any callback has run.
                ResultCallback2 callback = resultCallback2;
                if (callback != null) {
                    callback.run(false);
                }
                // Denied: offer to open the app settings
                StoragePermissionHelper.showPermissionDialogFor(StoragePermissionHelper.this, activity);
            }
        });
    }
}
