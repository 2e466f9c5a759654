package com.ss.android.ugc.aweme.notice.api.ws;

import com.ss.android.websocket.ws.output.AckEvent;
import com.ss.android.websocket.ws.output.ErrorEvent;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;
import com.ss.android.websocket.ws.output.SendResultEvent;
import com.ss.android.websocket.ws.output.SocketEvent;

/**
 * Receives every websocket output event: messages, socket state, send results, acks and errors.
 */
public interface WsReceiveListener {
    void onReceivedMsg(ReceivedMsgEvent receivedMsgEvent);

    void onSocketEvent(SocketEvent socketEvent);

    void onSendResult(SendResultEvent sendResultEvent);

    void onAckEvent(AckEvent receivedMsgEvent);

    void onErrorEvent(ErrorEvent errorEvent);
}
