// Stands for the send request event of the maker's websocket SDK: posted on the event bus to have
// the long link send msg.
package com.ss.android.websocket.ws.input;

public class SendMsgEvent {
    public final SendMsg msg;

    public SendMsgEvent(SendMsg msg) {
        this.msg = msg;
    }
}
