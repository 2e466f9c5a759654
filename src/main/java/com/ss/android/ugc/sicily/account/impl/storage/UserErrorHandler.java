/*
 * Error consumer for UserStore's background user refresh; accept casts the value to Throwable and
 * passes it to handleError.
 */
package com.ss.android.ugc.sicily.account.impl.storage;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class UserErrorHandler<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;

    public final static UserErrorHandler instance;

    @Override
    public void accept(Object value) {
        handleError((Throwable) value);
    }

    public final void handleError(Throwable th) {
        // The proxy's result is ignored and nothing else runs, so a refresh error goes no further
        // than this call.
        PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 45786);
    }

    static {
        UserErrorHandler handler = new UserErrorHandler();
        instance = handler;
    }
}
