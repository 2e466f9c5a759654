/*
 * Error handler for the preload stream in SubscriptionMessageManager. It passes each emitted
 * throwable to AppLogger.logException and does nothing else, so a failed fetch leaves the session
 * list unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T>
implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object value) {
        logError((Throwable) value);
    }

    public final void logError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 22927).isSupported) {
            return;
        }
        AppLogger.logException(throwable);
    }
}
