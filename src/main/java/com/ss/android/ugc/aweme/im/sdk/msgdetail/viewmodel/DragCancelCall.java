/*
 * Per-listener action for a cancelled drag: invoking it on a DragStateListener calls that
 * listener's onRestore. The untyped Function1 invoke casts its argument and returns Unit, so the
 * view model can pass the shared INSTANCE to its loop over listeners.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DragCancelCall extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DragCancelCall INSTANCE = new DragCancelCall();

    public DragCancelCall() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DragStateListener) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DragStateListener receiver) {
        if (PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 24219).isSupported) {
            return;
        }
        receiver.onRestore();
    }
}
