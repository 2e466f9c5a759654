/*
 * Single shared instance whose getDefaultFps always returns the constant 60.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

public final class FrameRateConfig {
    public static final FrameRateConfig INSTANCE = new FrameRateConfig();

    public final int getDefaultFps() {
        return 60;
    }
}
