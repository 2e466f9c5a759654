package com.ss.android.ugc.aweme.simkit.model.config;

/**
 * Config of the super resolution strategy.
 */
public class SuperResolutionConfig {
    /** Which ratio rule applies; 10 turns the switch counter off. */
    public int enableRatio;
    /** Below this battery level, in percent, super resolution stays off. */
    public int minBatteryPercent;
}
