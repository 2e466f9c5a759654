package com.ss.android.ugc.sicily.websocket.api;

/**
 * Names one kind of server push: a message matches when both cmd and subCmd are equal.
 */
public interface WsMessageKey<T> {
    int getCmd();

    Class<T> getMsgClass();

    int getSubCmd();
}
