package com.bytedance.android.monitorV2.provider.model;

/**
 * A source the monitor's config is read from.
 */
public interface ConfigSource {
}
