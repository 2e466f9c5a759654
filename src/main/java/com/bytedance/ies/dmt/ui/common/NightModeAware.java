package com.bytedance.ies.dmt.ui.common;

/**
 * A view that repaints itself for the day (0) or night (1) theme.
 */
public interface NightModeAware {
    void setNightMode(int mode);
}
