/*
 * Bolts continuation that MetaSecManager.updateDeviceIds chains after a 10 second delay on the
 * background executor. It ignores the finished task and calls MetaSecManager.pushToken, which
 * sends the token status event only on its first run. It returns Unit as the continuation's
 * result.
 */
package com.ss.android.ugc.aweme.security;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class InitContinuation<TTaskResult, TContinuationResult> implements Continuation<Void, Object> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * One shared instance serves every delayed task, since the continuation keeps no state.
     */
    public static final InitContinuation INSTANCE = new InitContinuation();

    @Override // bolts.Continuation
    public final Object then(Task<Void> task) {
        onTaskComplete(task);
        return Unit.INSTANCE;
    }

    public final void onTaskComplete(Task<Void> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 36705).isSupported) {
            return;
        }
        MetaSecManager.pushToken(MetaSecManager.INSTANCE);
    }
}
