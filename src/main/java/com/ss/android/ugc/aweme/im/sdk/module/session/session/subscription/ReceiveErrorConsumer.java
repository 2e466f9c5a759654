/*
 * Error handler for the notification on/off request made by SubscriptionSession.switchReceive. The
 * shared INSTANCE logs each failure through AppLogger.logException, and on this path setMuteState
 * is not called.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class ReceiveErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReceiveErrorConsumer INSTANCE = new ReceiveErrorConsumer<>();

    public final void handleError(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 22977).isSupported) {
            AppLogger.logException(th);
        }
    }

    @Override
    public void accept(Object th) {
        // The cast assumes the emitted object is a Throwable.
        handleError((Throwable) th);
    }
}
