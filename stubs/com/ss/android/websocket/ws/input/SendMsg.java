// Stands for the outgoing message model of the maker's websocket SDK: routing ids, payload and
// headers of one message to send on the long link.
package com.ss.android.websocket.ws.input;

import java.util.HashMap;
import java.util.Map;

public class SendMsg {
    public long seqId;
    public long logId;
    public int service;
    public int method;
    public byte[] payload;
    public String payloadEncoding;
    public String payloadType;
    private final Map<String, String> headers = new HashMap<>();

    public Map<String, String> getHeaders() {
        return headers;
    }
}
