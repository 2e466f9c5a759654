// Stands for the default IM frame parser of the maker's websocket SDK, used when no IM module
// supplies its decoder: an IM frame (method 1, service 5 or 1015) goes on to the listeners as it
// came, any other frame is not for it.
package com.ss.android.websocket.ws.parser;

import com.ss.android.websocket.internal.WsMessage;

public class DefaultImParser implements ImParser {
    @Override
    public Object parse(WsMessage message) {
        if (message == null || message.getMethod() != 1) {
            return null;
        }
        int service = message.getService();
        return service == 5 || service == 1015 ? message : null;
    }
}
