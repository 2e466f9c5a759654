package com.ss.android.ugc.sicily.websocket.api;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * The app's long connection to the push server.
 */
public interface IWebSocket {
    /**
     * Opens the connection, replacing one that is already open.
     */
    void initWebSocket();

    /**
     * Emits every pushed message of the given kind, its payload mapped by mapper.
     */
    <T> Observable<T> registerWsMsg(WsMessageKey<T> key, Function1<String, T> mapper);
}
