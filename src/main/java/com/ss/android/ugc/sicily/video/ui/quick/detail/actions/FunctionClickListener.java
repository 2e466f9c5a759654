/*
 * Adapts a Kotlin Function1 to View.OnClickListener so a function can be used wherever a click
 * listener is needed; onClick forwards the clicked view to the stored callback unless the patch
 * proxy handles the call first.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1<? super View, Unit> callback;

    public FunctionClickListener(Function1<? super View, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68609).isSupported) {
            return;
        }
        this.callback.invoke(view);
    }
}
