/*
 * Wraps one handler's prepareWithProgress call as a Function0 for runTimedStep, and
 * runRemainingSteps uses it as phase 1 of the download pass. The handler gets the restore params
 * and the shared ProgressUpdater, whose int argument is that handler's own progress and is folded
 * into the overall dialog progress. If the result equals the continue result, FallbackInvoker runs
 * next.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RetryInvoker extends kotlin.jvm.internal.Lambda<DraftRestoreResult> implements kotlin.jvm.functions.Function0<DraftRestoreResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final kotlin.jvm.functions.Function1 progressUpdater;
    public final RestoreContext restoreContext;
    public final HandlerWrapper wrapper;

    @Override
    public final DraftRestoreResult invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55824);
        return result.isSupported ? (DraftRestoreResult) result.result : ((DraftHandler) this.wrapper.handler).prepareWithProgress(this.restoreContext.params, this.progressUpdater);
    }

    public RetryInvoker(HandlerWrapper handlerWrapper, RestoreContext restoreContext, kotlin.jvm.functions.Function1 progressUpdater) {
        super(0);
        this.wrapper = handlerWrapper;
        this.restoreContext = restoreContext;
        this.progressUpdater = progressUpdater;
    }
}
