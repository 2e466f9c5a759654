package com.bytedance.im.core.listener;

/**
 * Registered with the message manager to hear of messages.
 */
public interface ImMessageListener {
}
