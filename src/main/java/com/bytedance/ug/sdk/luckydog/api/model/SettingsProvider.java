package com.bytedance.ug.sdk.luckydog.api.model;

/**
 * The host's mode switches the SDK reads: debug, test and sandbox.
 */
public class SettingsProvider {
    public boolean debugModeOn;
    public boolean testModeOn;
    public boolean sandboxModeOn;
}
