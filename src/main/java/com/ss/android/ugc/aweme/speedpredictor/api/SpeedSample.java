package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * One download sample: its speed and the bytes it took.
 */
public class SpeedSample {
    public final double speed;
    public final long size;

    public SpeedSample(double speed, long size) {
        this.speed = speed;
        this.size = size;
    }
}
