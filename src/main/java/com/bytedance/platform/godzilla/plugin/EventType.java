package com.bytedance.platform.godzilla.plugin;

/**
 * When Godzilla starts a plugin.
 */
public enum EventType {
    IMMEDIATE,
}
