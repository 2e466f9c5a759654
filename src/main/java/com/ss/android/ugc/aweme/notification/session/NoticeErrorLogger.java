/*
 * An RxJava error Consumer singleton that passes each received Throwable to
 * AppLogger.logException; it is the error handler for caching raw notice items.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class NoticeErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public static final NoticeErrorLogger INSTANCE = new NoticeErrorLogger();

    public final void log(Throwable it) {
        // When PatchProxy reports the call as supported, the exception is not logged.
        if (PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 34842).isSupported) {
            return;
        } else {
            AppLogger.logException(it);
        }
    }

    @Override
    public void accept(Object obj) {
        log((Throwable) obj);
    }
}
