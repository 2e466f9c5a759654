/*
 * A single shared listener for the guide dialog's negative button. Its click body is empty.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches are empty, so this button never runs the callback that
        // ConfirmClickListener holds.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, quickRedirect, false, 28187).isSupported) {
        }
    }
}
