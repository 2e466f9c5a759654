/*
 * Error handler for the login-state stream subscribed in LuckyServiceImpl's onInit; its shared
 * INSTANCE casts each item to Throwable and, past the redirect check, takes no action on it.
 */
package com.ss.android.ugc.sicily.lucky;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class UserStatusErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UserStatusErrorConsumer INSTANCE = new UserStatusErrorConsumer<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 53453).isSupported) {
            return;
        }
    }
}
