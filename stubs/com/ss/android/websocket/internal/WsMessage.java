// Stands for the frame interface of the maker's websocket SDK: one frame received on the long
// link, as handed to the message parsers.
package com.ss.android.websocket.internal;

public interface WsMessage {
    int getMethod();

    int getService();

    byte[] getPayload();

    String getPayloadEncoding();

    String getPayloadType();
}
