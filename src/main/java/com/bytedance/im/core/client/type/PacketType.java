package com.bytedance.im.core.client.type;

/**
 * What an IM packet is: a request the client sends, a message it sends, or a response.
 */
public enum PacketType {
    REQUEST,
    SEND,
    RESPONSE
}
