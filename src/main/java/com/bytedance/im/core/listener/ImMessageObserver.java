package com.bytedance.im.core.listener;

/**
 * Registered with the message manager to observe message changes.
 */
public interface ImMessageObserver {
}
