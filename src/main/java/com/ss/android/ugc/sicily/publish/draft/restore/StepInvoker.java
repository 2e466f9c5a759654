/*
 * Wraps one handler's prepare call, with the restore params, as a Function0 so that runTimedStep
 * can time it as phase 0 of the first pass in runSteps. Its result decides whether the handler is
 * queued for the download pass (code 1), and is then checked and merged by priority.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Ref;

public final class StepInvoker extends kotlin.jvm.internal.Lambda<DraftRestoreResult> implements kotlin.jvm.functions.Function0<DraftRestoreResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DraftRestorer restorer;
    public final RestoreContext restoreContext;
    public final Ref.ObjectRef resultRef;
    public final HandlerWrapper wrapper;

    @Override
    public final DraftRestoreResult invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55822);
        // A throw from prepare is recorded by runTimedStep as -1000 and ends the restore.
        return result.isSupported ? (DraftRestoreResult) result.result : ((DraftHandler) this.wrapper.handler).prepare(this.restoreContext.params);
    }

    public StepInvoker(HandlerWrapper handlerWrapper, DraftRestorer draftRestorer, RestoreContext restoreContext, Ref.ObjectRef resultRef) {
        super(0);
        this.wrapper = handlerWrapper;
        this.restorer = draftRestorer;
        this.restoreContext = restoreContext;
        this.resultRef = resultRef;
    }
}
