/*
 * Passes each Throwable it receives to AppLogger.logException unchanged, as an RxJava error
 * Consumer. The fragment uses the shared instance as the error handler of card deletion requests.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class ErrorReporter<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void accept(Object item) {
        // The cast assumes the stream delivers Throwables, which holds for an error callback.
        reportError((Throwable) item);
    }

    public final void reportError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23378).isSupported) {
            return;
        }
        AppLogger.logException(throwable);
    }

    /**
     * Holds no state, so one shared instance can serve several subscriptions.
     */
    public static final ErrorReporter instance = new ErrorReporter<>();
}
