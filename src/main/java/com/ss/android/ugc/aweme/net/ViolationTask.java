/*
 * Runnable that carries a message and throws it as a RuntimeException when run.
 * StartupRequestGuard posts it to the main looper, where the uncaught exception terminates the
 * app.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ViolationTask implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public final String message;

    public ViolationTask(String str) {
        this.message = str;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32927).isSupported) {
            throw new RuntimeException(this.message);
        }
    }
}
