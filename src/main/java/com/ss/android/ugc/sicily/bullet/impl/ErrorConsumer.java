/*
 * Serves as the error handler paired with DeviceIdChangedConsumer in BulletServiceImpl.init, so a
 * failure in the device id stream reaches a handler instead of RxJava's global error hook.
 */
package com.ss.android.ugc.sicily.bullet.impl;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorConsumer instance = new ErrorConsumer<>();

    @Override // Consumer
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }

    // Errors are ignored; only the hotfix hook runs
    public final void handleError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 46536);
    }
}
