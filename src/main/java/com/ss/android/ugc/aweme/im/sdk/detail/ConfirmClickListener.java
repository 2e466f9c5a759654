/*
 * Dialog click listener that passes true to a one-argument callback on any click, whichever dialog
 * or button fired it. WelcomeWordsFragment uses it as the positive button of its unsaved-changes
 * dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When the proxy result reports isSupported, the method returns and the callback is never
        // invoked.
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 18101).isSupported) {
            return;
        }
        this.callback.invoke(true);
    }

    public ConfirmClickListener(Function1 callback) {
        this.callback = callback;
    }
}
