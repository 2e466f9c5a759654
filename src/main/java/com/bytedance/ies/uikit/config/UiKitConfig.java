package com.bytedance.ies.uikit.config;

/**
 * Process-wide settings of the UI kit: the monitor that layout issues are reported to, none until
 * the host sets one.
 */
public final class UiKitConfig {
    public interface Monitor {
    }

    private static Monitor monitor;

    public static Monitor getMonitor() {
        return monitor;
    }

    public static void setMonitor(Monitor value) {
        monitor = value;
    }
}
