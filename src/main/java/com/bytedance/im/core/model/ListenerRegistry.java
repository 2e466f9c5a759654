package com.bytedance.im.core.model;

/**
 * Which messages of a conversation to remove.
 */
public class ListenerRegistry {
}
