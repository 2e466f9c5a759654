// Stands for the outgoing message model of the maker's websocket SDK: routing ids, payload and
// headers of one message to send on the long link.
package com.ss.android.websocket.ws.input;

import com.ss.android.websocket.ws.model.WsMessage;

import java.util.HashMap;
import java.util.Map;

public class SendMsg extends WsMessage {
    public byte[] payload;
    public String payloadEncoding;
    public String payloadType;
    private final Map<String, String> headers = new HashMap<>();

    public Map<String, String> getHeaders() {
        return headers;
    }
}
