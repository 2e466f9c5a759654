/*
 * Runs a Runnable either directly or by posting it to the main thread; runAsync wraps runTask in a
 * posted lambda, so the task runs later on the main thread rather than on a background thread.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.MainThreadHelper;

import kotlin.Unit;

public class AsyncRunner {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Unit runTask(Runnable runnable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 55662);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        // Runs synchronously on the calling thread and returns Unit unless the redirect supplies a
        // result.
        runnable.run();
        return Unit.INSTANCE;
    }

    public static void runAsync(final Runnable runnable) {
        if (!PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 55664).isSupported) {
            MainThreadHelper.postOnMainThread(() -> runTask(runnable));
        }
    }
}
