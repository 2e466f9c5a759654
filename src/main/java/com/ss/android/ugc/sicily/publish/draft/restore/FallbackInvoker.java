/*
 * Wraps one handler's plain prepare call, with the restore params, as a Function0 so that
 * runTimedStep can time and record it. runRemainingSteps uses it as phase 2, and only when the
 * progress-based prepare of the same handler returned the continue result.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FallbackInvoker extends kotlin.jvm.internal.Lambda<DraftRestoreResult> implements kotlin.jvm.functions.Function0<DraftRestoreResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RestoreContext restoreContext;
    public final HandlerWrapper wrapper;

    @Override
    public final DraftRestoreResult invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55823);
        return result.isSupported ? (DraftRestoreResult) result.result : ((DraftHandler) this.wrapper.handler).prepare(this.restoreContext.params);
    }

    public FallbackInvoker(HandlerWrapper handlerWrapper, RestoreContext restoreContext) {
        super(0);
        this.wrapper = handlerWrapper;
        this.restoreContext = restoreContext;
    }
}
