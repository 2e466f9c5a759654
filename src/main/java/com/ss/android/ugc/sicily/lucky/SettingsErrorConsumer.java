/*
 * Error handler for the settings stream subscribed in LuckyServiceImpl's onInit; its one shared
 * INSTANCE casts each item to Throwable and takes no action past the redirect check.
 */
package com.ss.android.ugc.sicily.lucky;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SettingsErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingsErrorConsumer INSTANCE = new SettingsErrorConsumer<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 53455).isSupported) {
            return;
        }
    }
}
