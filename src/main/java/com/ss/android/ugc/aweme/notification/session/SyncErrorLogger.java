/*
 * An RxJava error Consumer singleton that forwards each Throwable to AppLogger.logException; it is
 * the error handler for the notice-list caching stream in saveNoticeResponse.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class SyncErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public static final SyncErrorLogger INSTANCE = new SyncErrorLogger();

    public final void log(Throwable it) {
        if (PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 34837).isSupported) {
            return;
        } else {
            AppLogger.logException(it);
        }
    }

    @Override
    public void accept(Object obj) {
        // An item that is not a Throwable fails the cast with ClassCastException.
        log((Throwable) obj);
    }
}
