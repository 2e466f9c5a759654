/*
 * Adapts a Kotlin Function1 to View.OnClickListener, passing the clicked view to the stored
 * function unless PatchProxy reports the click handled.
 */
package com.ss.android.ugc.aweme.im.sdk.block.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class FunctionClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Invoked with the clicked view; its return value is ignored.
     */
    public final Function1 action;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11019).isSupported) {
            return;
        }
        action.invoke(view);
    }

    public FunctionClickListener(Function1 function) {
        action = function;
    }
}
