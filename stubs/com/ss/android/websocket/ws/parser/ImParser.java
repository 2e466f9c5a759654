// Stands for the parser interface of the maker's websocket SDK: turns a received frame into the
// message object its listeners get, or null when the frame is not for it.
package com.ss.android.websocket.ws.parser;

import com.ss.android.websocket.internal.WsMessage;

public interface ImParser {
    Object parse(WsMessage message);
}
