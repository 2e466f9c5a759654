/*
 * Carries the three values FdMonitor reads: the count below which only the number is reported, the
 * interval given to its report task, and the sampling switch that must be true before reporting
 * starts.
 */
package com.bytedance.apm6.fd.config;

public class FdConfig {
    public long fdCountThreshold;
    public long collectIntervalMs;
    public boolean sampled;

    @Override
    public String toString() {
        return "FdConfig{" +
                "fdCountThreshold=" + fdCountThreshold +
                ", collectIntervalMs=" + collectIntervalMs +
                ", isSampled=" + sampled +
                '}';
    }

    public FdConfig(long fdCountThreshold, long collectIntervalMs, boolean sampled) {
        this.fdCountThreshold = fdCountThreshold;
        this.collectIntervalMs = collectIntervalMs;
        this.sampled = sampled;
    }
}
