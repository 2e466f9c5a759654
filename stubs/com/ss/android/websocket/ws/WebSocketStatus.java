// Stands for the status model of the maker's websocket SDK: the states a long link passes through.
package com.ss.android.websocket.ws;

public class WebSocketStatus {
    public enum ConnectState {
        OPENING,
        CONNECTED,
        CLOSING,
        CLOSED
    }
}
