/*
 * Adapts a Kotlin one-argument function into a View click listener: each click passes the clicked
 * view to the function, unless the patch hook reports the click as handled and it returns first.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class FunctionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 function;

    public FunctionClickListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25867).isSupported) {
            return;
        }
        function.invoke(view);
    }
}
