/*
 * Callers reach the push connection through INSTANCE, and both methods pass straight to impl, so
 * connecting and subscribing behave exactly as that implementation does.
 */
package com.ss.android.ugc.sicily.websocket.api;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.websocket.impl.WebSocketImpl;

import kotlin.jvm.functions.Function1;

/**
 * Singleton that forwards every call to the one implementation created when the class loads.
 */
public final class WebSocketProxy implements IWebSocket {
    public static final WebSocketProxy INSTANCE = new WebSocketProxy();
    /**
     * Passing false to the factory means it returns a service registered with ServiceLookup if
     * there is one, and otherwise one shared WebSocketImpl.
     */
    public final IWebSocket impl = WebSocketImpl.createIWebSocketbyMonsterPlugin(false);

    private WebSocketProxy() {
    }

    @Override
    public void initWebSocket() {
        this.impl.initWebSocket();
    }

    @Override
    public <T> Observable<T> registerWsMsg(WsMessageKey<T> key, Function1<String, T> mapper) {
        return this.impl.registerWsMsg(key, mapper);
    }
}
