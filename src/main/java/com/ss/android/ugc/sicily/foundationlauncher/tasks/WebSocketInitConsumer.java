/*
 * RxJava consumer that WebSocketInitTask subscribes to device-ID changes. Each emitted device ID
 * calls WebSocketProxy.initWebSocket, so the initialization runs again on every emission.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.websocket.api.WebSocketProxy;

import kotlin.Metadata;

@Metadata
public final class WebSocketInitConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WebSocketInitConsumer INSTANCE = new WebSocketInitConsumer();

    @Override
    public void accept(Object value) {
        accept((String) value);
    }

    /**
     * The ID string is only handed to the proxy check; initWebSocket receives no arguments.
     */
    public final void accept(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 50078).isSupported) {
            WebSocketProxy.INSTANCE.initWebSocket();
        }
    }
}
