package com.bytedance.config2.support;

/**
 * The host's tracker of config reads, handed over in the config.
 */
public interface Tracker {
}
