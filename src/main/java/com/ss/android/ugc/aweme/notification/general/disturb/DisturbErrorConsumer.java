/*
 * Receives errors from the disturb-toggle request that NoticeDisturbDialog subscribes to, and
 * sends each one to the app logger wrapped in a RuntimeException; the shared instance is passed
 * straight in as the error callback.
 */
package com.ss.android.ugc.aweme.notification.general.disturb;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class DisturbErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public static final DisturbErrorConsumer instance = new DisturbErrorConsumer();

    @Override
    public void accept(Object error) {
        // The cast relies on this consumer receiving only Throwables, which holds when it is used
        // as an RxJava error callback.
        handleError((Throwable) error);
    }

    public final void handleError(Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 34298).isSupported) {
            AppLogger.logException(new RuntimeException(throwable));
        }
    }
}
