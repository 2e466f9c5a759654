package com.bytedance.im.core.model;

/**
 * A handler that the host registers with the IM SDK's message processor to take part in handling
 * received messages.
 */
public interface MessageHandler {
}
