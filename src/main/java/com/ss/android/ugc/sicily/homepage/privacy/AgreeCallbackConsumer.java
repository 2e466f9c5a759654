/*
 * Adapts a Kotlin no-argument callback into an RxJava Consumer so that it can subscribe to the
 * agreement stream. Each Boolean received runs the callback, whether it is true or false.
 */
package com.ss.android.ugc.sicily.homepage.privacy;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class AgreeCallbackConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<Unit> callback;

    public final void handleAgreed(Boolean bool) {
        if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 53170).isSupported) {
            return;
        }
        this.callback.invoke();
    }

    public AgreeCallbackConsumer(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        handleAgreed((Boolean) obj);
    }
}
