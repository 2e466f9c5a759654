/*
 * Wraps each Throwable it receives in a new RuntimeException before passing it to
 * AppLogger.logException, as an RxJava error Consumer. The fragment uses it as the error handler
 * of the stream started after a successful unfollow.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class WrappedErrorReporter<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void accept(Object item) {
        reportWrapped((Throwable) item);
    }

    public final void reportWrapped(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23389).isSupported) {
            return;
        }
        // The wrapper's stack trace is captured here, at the point of logging, and keeps the
        // received throwable as its cause.
        AppLogger.logException(new RuntimeException(throwable));
    }

    public static final WrappedErrorReporter instance = new WrappedErrorReporter<>();
}
