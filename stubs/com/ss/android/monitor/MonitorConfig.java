// Stands for the performance-monitor SDK's sampling config; DEFAULT samples everything.
package com.ss.android.monitor;

public final class MonitorConfig {
    public static final MonitorConfig DEFAULT = new MonitorConfig(1.0f);

    public final float sampleRate;

    public MonitorConfig(float sampleRate) {
        this.sampleRate = sampleRate;
    }
}
