/*
 * Collects silent, prefetch and repeat flags through chainable setters that return the same
 * builder; subclasses implement build to produce a PlayerApi.
 */
package com.ss.android.ugc.aweme.video.simplayer;

public abstract class PlayerBuilder {

    public boolean silent;
    public boolean prefetch;
    public boolean repeat;

    public abstract PlayerApi build();

    public PlayerBuilder setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public PlayerBuilder setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
        return this;
    }

    public PlayerBuilder setRepeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }
}
