// Stands for the closed event of the maker's websocket SDK: the long link to url was closed with
// code (-1 when none was given).
package com.ss.android.websocket.ws.output;

public class ClosedEvent {
    public final int code;
    public final String url;
    public final String info;

    public ClosedEvent(int code, String url, String info) {
        this.code = code;
        this.url = url;
        this.info = info;
    }
}
