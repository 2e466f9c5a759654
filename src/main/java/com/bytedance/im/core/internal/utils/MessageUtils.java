package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.Message2;

/**
 * Questions about a message's state.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** Whether the server took the message: it then has a server id. */
    public static boolean isSent(Message2 message) {
        return message != null && message.getMsgId() > 0;
    }
}
