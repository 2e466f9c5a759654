/*
 * Dialog button listener that dismisses its dialog whichever button was pressed; one stateless
 * shared instance serves all dialogs.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If PatchProxy reports the call as supported, the dialog is not dismissed here.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 67042).isSupported) {
            return;
        }
        dialog.dismiss();
    }

}
