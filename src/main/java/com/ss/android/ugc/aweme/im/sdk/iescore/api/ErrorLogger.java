/*
 * Error consumer for the fetchMisc stream: it takes each Throwable and writes its toString to the
 * IM log under the "fetchRebootMisc" tag, and does nothing else, so a failure never reaches the
 * caller's result callback.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

public final class ErrorLogger<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    public ErrorLogger() {
    }

    @Override // Consumer
    public void accept(Object obj) {
        log((Throwable) obj);
    }

    public final void log(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 21005).isSupported) {
            ImLog.logInfo("fetchRebootMisc", th.toString());
        }
    }
}
