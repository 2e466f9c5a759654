/*
 * Dialog click listener that passes false to a one-argument callback on any click.
 * WelcomeWordsFragment uses it as the negative button of its unsaved-changes dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function1;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When the proxy result reports isSupported, the method returns and the callback is
        // skipped, so no false reaches it.
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 18102).isSupported) {
            return;
        }
        this.callback.invoke(false);
    }

    public DismissClickListener(Function1 callback) {
        this.callback = callback;
    }
}
