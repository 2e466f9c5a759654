/*
 * Checks, requests and explains the microphone (RECORD_AUDIO) permission for voice input.
 * requestRecordPermission asks through PermissionUtils and, on denial, shows the dialog from
 * showSettingsDialog before passing false to the callback; hasRecordPermission only reads the
 * current grant and never asks. Every method first offers its arguments to PatchProxy with
 * changeQuickRedirect and returns early when isSupported is set, handing back the proxy's result
 * where a value is expected.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.utils.AppNameUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.AppSettingsUtils;
import com.ss.android.ugc.aweme.permission.PermissionUtils;

public class AudioPermissionHelper {

    /**
     * Redirect handle passed to every PatchProxy.proxy call below; whenever the proxy reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry point for the denial dialog that only delegates to showSettingsDialog.
     */
    public static void showPermissionDialog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12926).isSupported) return;;
        showSettingsDialog(context);
    }

    public static boolean hasRecordPermission(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12924);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        // Checks the grant for the package named by AppNameUtils; any result but
        // PERMISSION_GRANTED yields false.
        return PackageManager.PERMISSION_GRANTED == context.getPackageManager().
                        checkPermission(Manifest.permission.RECORD_AUDIO, AppNameUtils.getPackageName(context));
    }

    public static void showSettingsDialog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12925).isSupported) return;;
        new AlertDialog.Builder(context, R.style.DmtDialogTheme)
                .setTitle(R.string.im_audio_permission_title)
                .setMessage(String.format(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_audio_permission_message),
                        AppNameUtils.getAppName(context)))
                .setPositiveButton(R.string.im_go_to_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 12922).isSupported) return;;
                        // Opens the app's settings screen via AppSettingsUtils; nothing here
                        // re-checks the permission afterwards.
                        AppSettingsUtils.openAppSettings(context);
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 12921).isSupported) return;;
                        dialog.cancel();
                    }
                }).create().show();
    }

    public static void requestRecordPermission(Activity activity, ResultCallback2<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, null, changeQuickRedirect, true, 12923).isSupported) return;;
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionUtils.PermissionResultListener() {
            @Override
            public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
                if (PatchProxy.proxy(new Object[]{permissions, grantResults}, this, changeQuickRedirect, false, 12920).isSupported) return;;
                // Only the first grant result matters because RECORD_AUDIO is the single
                // permission requested; a null or empty array counts as denied.
                if (null != grantResults && grantResults.length > 0
                        && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                    if (null != callback) {
                        callback.run(true);
                    }
                } else {
                    // On denial the settings dialog is shown first, then the callback gets false;
                    // a null callback is allowed in both branches.
                    showPermissionDialog(activity);
                    if (null != callback) {
                        callback.run(false);
                    }
                }
            }
        });
    }
}
