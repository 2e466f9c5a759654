/*
 * Provides one shared RxJava Consumer of Throwable, INSTANCE, used as an error handler. Its accept
 * forwards each throwable to logError, which hands it to PatchProxy.proxy with this instance and
 * id 65912.
 */
package com.ss.android.ugc.sicily.search.fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorLogger INSTANCE;

    public final void logError(Throwable thro) {
        PatchProxy.proxy(new Object[]{thro}, this, changeQuickRedirect, false, 65912);
    }

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }

    static {
        INSTANCE = new ErrorLogger<>();
    }
}
