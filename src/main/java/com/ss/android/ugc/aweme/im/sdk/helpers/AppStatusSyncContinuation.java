/*
 * Bolts continuation that, once the preceding task completes, passes
 * ImContextHelper.isAppInstalled's answer and the trigger it holds to ImApiUtil.reportXInstall. It
 * never reads the task's result and returns Unit, so it only adds a side effect to the chain.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class AppStatusSyncContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AppStatusTrigger trigger;
    
    public AppStatusSyncContinuation(AppStatusTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public Object then(Task task) {
        syncAppStatus(task);
        return Unit.INSTANCE;
    }
    
    public final void syncAppStatus(Task<Void> task) {
        if (PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 27761).isSupported)
            return; 
        // The installed flag is evaluated when the continuation runs, not when it was scheduled,
        // so a delayed run reports the state at that moment.
        ImApiUtil.reportXInstall(ImContextHelper.isAppInstalled(AppContextManager.INSTANCE.getApplicationContext()), this.trigger);
    }
}
