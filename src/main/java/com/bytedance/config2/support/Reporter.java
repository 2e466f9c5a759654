package com.bytedance.config2.support;

/**
 * The host's store of the config SDK's persisted entries, handed over in the config.
 */
public interface Reporter {
}
