/*
 * Wraps one AlertDialog.Builder made with the CommonAlertDialog style. Callers set list items on
 * it, then get a dialog that is either only built or built and shown.
 */
package com.ss.android.ugc.aweme.common.d;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

public class AlertDialogHelper {
    public static ChangeQuickRedirect patchRedirect;
    public AlertDialog.Builder builder;

    /**
     * Builds a dialog from the builder's current settings without showing it, so setItems must be
     * called first to take effect.
     */
    public AlertDialog createDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4179);
        if (proxyResult.isSupported) {
            return (AlertDialog) proxyResult.result;
        }
        return builder.create();
    }

    /**
     * builder.show() creates the dialog, shows it at once and returns that dialog.
     */
    public AlertDialog createAlertDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4182);
        if (proxyResult.isSupported) {
            return (AlertDialog) proxyResult.result;
        }
        return builder.show();
    }

    public Context context;

    /**
     * The context is kept in a public field and is also handed to the builder along with the
     * dialog style.
     */
    public AlertDialogHelper(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
    }

    public void setItems(CharSequence[] itemNames, DialogInterface.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{itemNames, onClickListener}, this, patchRedirect, false, 4180).isSupported) {
            return;
        }
        builder.setItems(itemNames, onClickListener);
    }
}
