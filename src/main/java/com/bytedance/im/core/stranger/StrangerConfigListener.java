package com.bytedance.im.core.stranger;

/**
 * Told when the stranger inbox setting (whether strangers' messages are folded) changes.
 */
public interface StrangerConfigListener {
}
