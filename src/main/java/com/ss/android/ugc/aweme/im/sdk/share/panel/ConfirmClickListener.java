/*
 * A dialog button listener that runs a stored zero-argument callback when clicked.
 * CreateGroupGuard puts it on the guide dialog's positive button, so the deferred action runs only
 * when the user confirms.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the button index are ignored. The callback runs only when the PatchProxy
        // result does not report isSupported.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, quickRedirect, false, 28186).isSupported) {
            this.callback.invoke();
        }
    }

    public ConfirmClickListener(Function0 function0) {
        this.callback = function0;
    }
}
