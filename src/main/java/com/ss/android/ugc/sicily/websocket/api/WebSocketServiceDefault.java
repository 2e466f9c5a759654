package com.ss.android.ugc.sicily.websocket.api;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Inert IWebSocket: nothing connects and no message is ever emitted.
 */
public final class WebSocketServiceDefault implements IWebSocket {
    @Override
    public void initWebSocket() {
    }

    @Override
    public <T> Observable<T> registerWsMsg(WsMessageKey<T> key, Function1<String, T> mapper) {
        return Observable.never();
    }
}
