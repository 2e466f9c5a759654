/*
 * Adapts a Function0 that returns Unit into a Callable for bolts Task.call, so a listener
 * notification can run on an executor; call runs the function and yields true.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ActionTask<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Function0<Unit> action;

    public final boolean invokeAction() {
        // When PatchProxy reports the call as supported, its result is returned and the action
        // does not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30058);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        this.action.invoke();
        return true;
    }

    public ActionTask(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public Object call() {
        return invokeAction();
    }
}
