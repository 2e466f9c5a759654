/*
 * Sends bundling analytics events and, in showDialog, also builds an alert dialog through
 * DialogHelper. Both static methods first call PatchProxy.proxy with their own id, and when the
 * result reports isSupported the method body is skipped entirely.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.bundling.BundlingClickEvent;
import com.ss.android.ugc.aweme.im.sdk.bundling.BundlingShowEvent;
import com.ss.android.ugc.aweme.im.sdk.utils.DialogHelper;

public class AbTestDialogHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Sends only a BundlingClickEvent; no dialog is built on this path.
     */
    public static void showDefaultDialog() {
        if (!(PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10129).isSupported)) {
            new BundlingClickEvent().send();
        }
    }

    public static void showDialog(Context context, String str, String str2, int i, DialogInterface.OnClickListener onClickListener, int i2, DialogInterface.OnClickListener onClickListener2) {
        if (!PatchProxy.proxy(new Object[]{context, str, str2, Integer.valueOf(i), onClickListener, Integer.valueOf(i2), onClickListener2}, null, patchRedirect, true, 10130).isSupported) {
            // The show event is sent before the dialog is built, so it is recorded even if
            // building the dialog throws.
            new BundlingShowEvent().send();
            DialogHelper.buildAlertDialog(context, str, str2, i, onClickListener, i2, onClickListener2);
        }
    }
}
