/*
 * Dialog button listener that dismisses the dialog whatever button index it receives; the shared
 * instance is the second listener of the draft dialog in DraftDialogController.
 */
package com.ss.android.ugc.sicily.homepage.ui.publish;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless, so one instance is reused.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 53307).isSupported) {
            return;
        }
        dialogInterface.dismiss();
    }
}
