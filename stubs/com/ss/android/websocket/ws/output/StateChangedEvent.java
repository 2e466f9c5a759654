// Stands for the state change event of the maker's websocket SDK: the long link to url entered
// state.
package com.ss.android.websocket.ws.output;

import com.ss.android.websocket.ws.WebSocketStatus;

public class StateChangedEvent {
    public final String url;
    public final WebSocketStatus.ConnectState state;

    public StateChangedEvent(String url, WebSocketStatus.ConnectState state) {
        this.url = url;
        this.state = state;
    }
}
