/*
 * RxJava error consumer that WebSocketInitTask subscribes to the device-ID change stream. Each
 * Throwable goes to the proxy check and is otherwise dropped, so a failing stream never starts the
 * web socket.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class WebSocketErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WebSocketErrorConsumer INSTANCE = new WebSocketErrorConsumer();

    @Override
    public void accept(Object value) {
        accept((Throwable) value);
    }

    public final void accept(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 50079);
    }
}
