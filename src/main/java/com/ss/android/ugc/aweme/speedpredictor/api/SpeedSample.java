package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * One download sample: the measured speed, the bits it carried and the time it took.
 */
public class SpeedSample {
    public final double tag;
    public final double bits;
    public final long duration;

    public SpeedSample(double tag, double bits, long duration) {
        this.tag = tag;
        this.bits = bits;
        this.duration = duration;
    }
}
