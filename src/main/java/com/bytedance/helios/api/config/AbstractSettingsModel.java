package com.bytedance.helios.api.config;

/**
 * The host's Helios settings; Helios watches sensitive API use only while enabled.
 */
public abstract class AbstractSettingsModel {
    public abstract boolean getEnabled();
}
