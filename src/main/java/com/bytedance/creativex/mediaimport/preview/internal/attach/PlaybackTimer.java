/*
 * Accumulates running time in milliseconds from SystemClock.elapsedRealtime across start and pause
 * cycles. getElapsed adds in the current interval without stopping the timer, and reset returns
 * everything to the stopped state.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach;

import android.os.SystemClock;

import kotlin.Metadata;

@Metadata
public final class PlaybackTimer {
    public int accumulated;
    public long startedAt;
    // 1 = running, 2 = stopped
    public int state;

    public PlaybackTimer() {
        this.state = 2;
    }

    /**
     * Ignored while already running, so a second start does not move startedAt.
     */
    public final void start() {
        if (this.state == 2) {
            this.state = 1;
            this.startedAt = SystemClock.elapsedRealtime();
        }
    }

    public final void pause() {
        if (this.state == 1) {
            this.state = 2;
            // The interval is cast to int, and a negative difference is dropped rather than
            // subtracted.
            int elapsedRealtime = (int) (SystemClock.elapsedRealtime() - this.startedAt);
            if (elapsedRealtime >= 0) {
                this.accumulated += elapsedRealtime;
            }
        }
    }

    public final void resume() {
        // Clears the total but keeps the running state. If running, the current interval restarts
        // now, so time before this call is discarded.
        this.accumulated = 0;
        if (this.state == 1) {
            this.startedAt = SystemClock.elapsedRealtime();
        }
    }

    public final void reset() {
        this.state = 2;
        this.accumulated = 0;
        this.startedAt = 0;
    }

    /**
     * While running, adds the time since startedAt and then moves startedAt to now, so repeated
     * calls never count the same span twice. For example, started at 1000 and called at 1500 and
     * then 1800, it returns 500 and then 800.
     */
    public final int getElapsed() {
        if (this.state == 1) {
            long now = SystemClock.elapsedRealtime();
            int i = (int) (now - this.startedAt);
            if (i >= 0) {
                this.accumulated += i;
            }
            this.startedAt = now;
        }
        return this.accumulated;
    }
}
