// Stands for the received message event of the maker's websocket SDK: one message that came in on
// the long link, with the url it came from, its raw payload, its parsed body and its headers.
package com.ss.android.websocket.ws.output;

import java.util.ArrayList;
import java.util.List;

public class ReceivedMsgEvent {
    public final String url;
    public final byte[] payload;
    public final Object msgBody;
    public int service;
    public int method;
    public List<MsgHeader> headers = new ArrayList<>();

    public ReceivedMsgEvent(String url, byte[] payload, Object msgBody) {
        this.url = url;
        this.payload = payload;
        this.msgBody = msgBody;
    }

    public void setService(int service) {
        this.service = service;
    }

    public static class MsgHeader {
        public String key;
        public String value;
    }
}
