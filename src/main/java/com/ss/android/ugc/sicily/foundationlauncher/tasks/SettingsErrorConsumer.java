/*
 * RxJava error consumer that TimonInitTask subscribes to the settings V3 success stream. It passes
 * each Throwable to the proxy check and otherwise discards it, so a settings error ends the
 * subscription without further action.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SettingsErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingsErrorConsumer INSTANCE = new SettingsErrorConsumer();

    @Override
    public void accept(Object value) {
        accept((Throwable) value);
    }

    public final void accept(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 50076);
    }
}
