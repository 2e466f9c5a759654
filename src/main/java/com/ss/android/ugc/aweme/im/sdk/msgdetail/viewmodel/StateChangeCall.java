package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Per-listener action that carries one DragState. Each instance captures the state when
 * constructed, and invoking it on a DragStateListener forwards that state to onStateChanged. It
 * has no shared instance because the view model builds a new one for each state change and runs it
 * over every listener.
 */
@Metadata
public final class StateChangeCall extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DragState dragState;

    public StateChangeCall(DragState dragState) {
        super(1);
        this.dragState = dragState;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DragStateListener) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DragStateListener receiver) {
        if (PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 24226).isSupported) {
            return;
        }
        receiver.onStateChanged(dragState);
    }
}
