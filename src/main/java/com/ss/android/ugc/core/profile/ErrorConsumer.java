/*
 * A single shared RxJava error consumer. accept casts the delivered item to Throwable and passes
 * it to handleError, which makes one PatchProxy.proxy call and ignores its result.
 */
package com.ss.android.ugc.core.profile;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared stateless instance, given as the onError handler of the login-status subscription in
     * ProfileHomeFragment.
     */
    public static final ErrorConsumer instance = new ErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        handleError((java.lang.Throwable) obj);
    }

    // Errors from the login status stream are ignored.
    public final void handleError(java.lang.Throwable throwable) {
        PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 42596);
    }
}
