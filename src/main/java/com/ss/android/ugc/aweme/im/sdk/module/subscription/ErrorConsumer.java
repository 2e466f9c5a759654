/*
 * Logs each error it receives through AppLogger.logException. Its shared instance is the error
 * callback for the subscription-setting request that SubscriptionSettingDialog sends.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Built once in the static initializer. It holds no per-call state, so one instance can serve
     * every subscriber.
     */
    public static final ErrorConsumer instance;

    public final void onError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 23422).isSupported) {
            return;
        }
        AppLogger.logException(th);
    }

    @Override
    public void accept(Object t) {
        onError((Throwable) t);
    }

    static {
        instance = new ErrorConsumer();
    }
}
