/*
 * Cancels a running draft restore when invoked as the progress dialog's cancel callback. It raises
 * the shared cancel flag, then calls cancel() on each handler in the list it was built with.
 * DraftRestorer creates it with the same flag and list objects that it stores in the restore
 * context.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class DialogDismisser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AtomicBoolean canceled;
    public final ArrayList wrappers;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55827).isSupported) {
            // The flag goes up before the handlers are cancelled, so a step that ends during this
            // loop still fails the next cancel check with code -500.
            this.canceled.set(true);
            for (Object handler : this.wrappers) {
                ((DraftHandler) ((HandlerWrapper) handler).handler).cancel();
            }
        }
    }

    public DialogDismisser(AtomicBoolean atomicBoolean, ArrayList list) {
        super(0);
        this.canceled = atomicBoolean;
        this.wrappers = list;
    }
}
