// Stands for the connect failure event of the maker's websocket SDK: opening the long link to url
// failed with error.
package com.ss.android.websocket.ws.output;

public class ConnectFailedEvent {
    public final String url;
    public final String error;
    public final int channelType;

    public ConnectFailedEvent(String url, String error, int channelType) {
        this.url = url;
        this.error = error;
        this.channelType = channelType;
    }
}
