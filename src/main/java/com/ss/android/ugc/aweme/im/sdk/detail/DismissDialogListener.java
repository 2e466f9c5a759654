/*
 * Dialog button handler that closes whichever dialog it was clicked in, ignoring the button index;
 * it keeps no per-dialog state, so the shared instance can serve many dialogs.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DismissDialogListener instance = new DismissDialogListener();

    public DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy reports a supported replacement, that replacement handles the click and
        // the dismiss is skipped.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 17270).isSupported) {
            return;
        }
        dialogInterface.dismiss();
    }
}
