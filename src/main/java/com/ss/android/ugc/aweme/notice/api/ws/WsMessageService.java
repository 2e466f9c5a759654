/*
 * Connects or closes the message websocket by path and reports its state and URL.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import kotlin.Metadata;

@Metadata
public interface WsMessageService {
    boolean isConnected();
    void connectMessageWS(String path);
    void closeMessageWS();
    String getRealWsUrl();
}
