/*
 * Singleton RxJava error consumer passed to the debounced query subscription, so a stream error
 * has a handler instead of going unhandled; accept casts each error to Throwable and passes it to
 * logError.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    ErrorConsumer() {
    }

    @Override
    public void accept(Object obj) {
        logError((Throwable) obj);
    }

    public final void logError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 67090);
    }
}
