package com.bytedance.im.core.model;

/**
 * One message met during the initial pull: its inbox, its index, and the message itself.
 */
public final class MessageItem {
    public final int inbox;
    public final long index;
    public final Message2 message;

    public MessageItem(int inbox, long index, Message2 message) {
        this.inbox = inbox;
        this.index = index;
        this.message = message;
    }
}
