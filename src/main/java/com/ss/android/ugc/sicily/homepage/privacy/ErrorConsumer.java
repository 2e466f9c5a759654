/*
 * Shared onError handler for the agreement subscription. Supplying it means stream errors are not
 * sent to RxJava's global error handler. Its body does nothing beyond the proxy call.
 */
package com.ss.android.ugc.sicily.homepage.privacy;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public final void handleError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 53171);
    }

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }
}
