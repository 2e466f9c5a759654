package com.ss.engine.util;

/**
 * Settings the engine's fetchers read: whether they fetch over https.
 */
public class ActivitySettingsUpdater {
    public static volatile int httpsFetchFlag;
}
