package com.bytedance.im.core.internal.utils;

/**
 * The listener a request queue reports to: a handler of the queue's messages.
 */
public interface StateCallback {
}
