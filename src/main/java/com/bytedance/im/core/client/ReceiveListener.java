package com.bytedance.im.core.client;

/**
 * The listener the host sets on the IM client to hear of received messages; a new one replaces
 * the previous one.
 */
public interface ReceiveListener {
}
