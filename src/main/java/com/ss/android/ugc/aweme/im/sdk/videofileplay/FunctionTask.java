/*
 * Adapts a Function0 into a Callable whose result is whatever the function returns, here
 * Unit.INSTANCE; dispatch in VideoFilePlayer2 uses it to post commands onto the player thread.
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
public final class FunctionTask implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Function0<Unit> action;

    public FunctionTask(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30047);
        // A supported PatchProxy result replaces the action's result, and the action is skipped.
        if (result.isSupported) {
            return result.result;
        }
        return this.action.invoke();
    }
}
