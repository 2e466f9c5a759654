// Stands for the message model of the maker's websocket SDK: the routing header of one long-link
// message (service, method, sequence and log ids).
package com.ss.android.websocket.ws.model;

public class WsMessage {
    public int service;
    public int method;
    public long seqId;
    public long logId;
}
