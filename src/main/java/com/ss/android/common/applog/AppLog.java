package com.ss.android.common.applog;

/**
 * Switches of the legacy log client: launch count and whether events go through the new tracker.
 */
public final class AppLog {
    private static volatile int appCount;
    private static volatile boolean switchToBdtracker;

    private AppLog() {
    }

    public static void addAppCount() {
        appCount++;
    }

    public static void setSwitchToBdtracker(boolean enable) {
        switchToBdtracker = enable;
    }

    public static boolean isSwitchToBdtracker() {
        return switchToBdtracker;
    }

    /**
     * Whether logs are encrypted, whether v3 events are sent and whether unsent logs are recovered.
     */
    public interface ILogEncryptConfig {
        boolean getEncryptSwitch();

        boolean getEventV3Switch();

        boolean getRecoverySwitch();
    }
}
