package com.bytedance.config2.support;

/**
 * The host's cache of parsed config values, handed over in the config.
 */
public interface Cache {
}
