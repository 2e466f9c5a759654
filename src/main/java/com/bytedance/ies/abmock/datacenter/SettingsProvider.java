package com.bytedance.ies.abmock.datacenter;

/**
 * The settings provider the host hands to AbMockSdk.init.
 */
public interface SettingsProvider extends SettingsValueProvider {
}
