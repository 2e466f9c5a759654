/*
 * Receives websocket output events, one handler per event type. Each handler is defined by its
 * parameter type: onSocketEvent takes ClosedEvent, onSendResult ConnectedEvent, onAckEvent
 * ConnectFailedEvent and onErrorEvent StateChangedEvent.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import com.ss.android.websocket.ws.output.ClosedEvent;
import com.ss.android.websocket.ws.output.ConnectFailedEvent;
import com.ss.android.websocket.ws.output.ConnectedEvent;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;
import com.ss.android.websocket.ws.output.StateChangedEvent;

public interface WsReceiveListener {
    void onReceivedMsg(ReceivedMsgEvent receivedMsgEvent);

    void onSocketEvent(ClosedEvent socketEvent);

    void onSendResult(ConnectedEvent sendResultEvent);

    void onAckEvent(ConnectFailedEvent receivedMsgEvent);

    void onErrorEvent(StateChangedEvent errorEvent);
}
