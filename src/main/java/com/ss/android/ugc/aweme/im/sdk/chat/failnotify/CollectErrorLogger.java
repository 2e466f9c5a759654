/*
 * Shared RxJava error consumer for the stream that collects message status updates: it casts the
 * error to Throwable, wraps it in a RuntimeException and passes it to AppLogger.logException,
 * unless PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.framework.log.AppLogger;

public final class CollectErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CollectErrorLogger INSTANCE = new CollectErrorLogger<>();

    @Override
    public void accept(Object t) {
        logError((Throwable) t);
    }

    public final void logError(Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 14426).isSupported) {
            return;
        }
        AppLogger.logException(new RuntimeException(t));
    }
}
