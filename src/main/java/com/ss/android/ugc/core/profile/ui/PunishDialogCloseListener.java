/*
 * Click listener that dismisses the sheet dialog it was created with; the punishment dialog
 * attaches it to its close icon.
 */
package com.ss.android.ugc.core.profile.ui;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.dialog.SheetDialog;

import kotlin.Metadata;

@Metadata
public final class PunishDialogCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dialog dismissed on every click; it is set once in the constructor and never changed.
     */
    public final SheetDialog dialog;

    public PunishDialogCloseListener(SheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43153).isSupported) {
            return;
        }
        this.dialog.dismiss();
    }
}
