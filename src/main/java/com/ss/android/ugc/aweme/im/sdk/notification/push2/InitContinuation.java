/*
 * Bolts continuation that InnerNoticePushManager.scheduleInit runs after its ten-second delay. It
 * writes an "init" info line under the InnerNoticePushManager tag and ends the chain with Unit.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class InitContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public static ChangeQuickRedirect quickRedirect;
    public static final InitContinuation INSTANCE = new InitContinuation();

    /**
     * The delayed task's result and state are ignored; the raw Task is passed to logInit
     * unchanged.
     */
    @Override
    public Object then(Task task) {
        logInit(task);
        return Unit.INSTANCE;
    }

    public final void logInit(Task<Void> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 24930).isSupported) {
            return;
        }
        ImLog.logInfo("InnerNoticePushManager", "init");
    }
}
