/*
 * Measures frame rate from successive onFrame calls, where each call after the first stores the
 * nanosecond gap since the previous one in a 100-slot block. Each full block is folded into a
 * running mean interval. computeFps merges any partial block, converts the mean to frames per
 * second and resets every field, so each call measures a fresh window.
 */
package com.bytedance.ies.xelement.bytedlottie;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

/** Records frame intervals in blocks and derives an average frame rate from them. */
public final class FrameRateCounter {

    public int blockIndex;

    public int totalFrames;

    public double averageInterval;

    public final long[] frameIntervals = new long[100];

    public long lastFrameTime = 0;

    public final void reset() {
        this.lastFrameTime = 0L;
        this.blockIndex = 0;
        this.totalFrames = 0;
        this.averageInterval = 0.0d;
        Arrays.fill(this.frameIntervals, 0L);
    }

    public final float computeFps() {
        float f;
        double blockAverage = this.averageInterval;
        int i = this.blockIndex;
        if (i > 0) {
            // Summing the whole array is correct because slots at or past blockIndex are always
            // zero, cleared after every full block and by reset.
            double sum = ArraysKt.sum(this.frameIntervals);
            // merge the partial block into the running average
            blockAverage = (sum + this.averageInterval * (this.totalFrames - i)) / this.totalFrames;
        }
        reset();
        if (((float) blockAverage) != ((float) 0)) {
            // Intervals are nanoseconds, so a mean of 16,666,667 ns gives about 60 fps; with no
            // recorded interval the mean stays 0 and 0 is returned.
            f = 1000000000 / ((float) blockAverage);
        } else {
            f = 0.0f;
        }
        return f;
    }

    public final void onFrame() {
        long currentTime = System.nanoTime();
        long lastTime = this.lastFrameTime;
        if (lastTime != 0) {
            this.frameIntervals[this.blockIndex] = currentTime - lastTime;
            this.blockIndex++;
            this.totalFrames++;
        }
        this.lastFrameTime = currentTime;
        if (this.blockIndex == this.frameIntervals.length && this.frameIntervals.length != 0) {
            double blockSum = 0.0;
            int index = 0;
            for (long interval : this.frameIntervals) {
                blockSum += (double) interval;
                this.frameIntervals[index] = 0;
                index++;
            }
            double blockAverage = this.averageInterval;
            int total = this.totalFrames;
            // Weighted mean over all frames: after the first block the total is 100 and the old
            // mean gets weight 0; after the second block it is (mean*100 + blockSum)/200.
            this.averageInterval = (blockAverage * (total - this.blockIndex) + blockSum) / total;
            this.blockIndex = 0;
        }
    }
}
