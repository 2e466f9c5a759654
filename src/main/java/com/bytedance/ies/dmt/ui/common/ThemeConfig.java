package com.bytedance.ies.dmt.ui.common;

/**
 * The Dmt widgets' theme: mode 0 is day, 1 is night. Views read it when built and are told of
 * changes through NightModeAware.
 */
public final class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    public int mode;

    private ThemeConfig() {
    }

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static boolean isNightMode() {
        return INSTANCE.mode == 1;
    }

    public static boolean isDarkTheme() {
        return isNightMode();
    }
}
