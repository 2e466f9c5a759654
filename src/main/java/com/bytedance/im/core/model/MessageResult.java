package com.bytedance.im.core.model;

/**
 * Whether one message of a batch was stored.
 */
public class MessageResult {
    public final Message2 message;
    public final boolean success;

    public MessageResult(Message2 message, boolean success) {
        this.message = message;
        this.success = success;
    }
}
