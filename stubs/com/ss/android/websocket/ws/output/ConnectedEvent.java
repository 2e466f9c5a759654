// Stands for the connected event of the maker's websocket SDK: the long link to url is open.
package com.ss.android.websocket.ws.output;

public class ConnectedEvent {
    public final String url;
    public final String info;
    public final int channelType;

    public ConnectedEvent(String url, String info, int channelType) {
        this.url = url;
        this.info = info;
        this.channelType = channelType;
    }
}
