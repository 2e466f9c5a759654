/*
 * Adapts a one-argument function to a click listener. Each click hands the clicked view to the
 * stored function, unless the patch proxy takes over the call first.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class FunctionClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final Function1 action;

    public FunctionClickListener2(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 68643).isSupported) {
            return;
        }
        // The function's return value is discarded.
        this.action.invoke(view);
    }
}
