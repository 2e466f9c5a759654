package com.evnoza.settings;

/**
 * A key of the engine's integer settings, as PortConfig.getSettingInt looks them up.
 */
public class SettingsKey {
}
