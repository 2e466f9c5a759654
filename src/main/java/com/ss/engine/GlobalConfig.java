package com.ss.engine;

/**
 * Process-wide engine settings that SdkPlayer.setIntValue and setLongValue route here.
 */
public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    public volatile int renderType;
    public volatile int logLevel;
    public volatile long longOptionValue;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }
}
