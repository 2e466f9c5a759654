package com.ss.engine.report;

/**
 * The playback state and position of an engine at one moment.
 */
public class PlaybackStatus {
    public final int state;
    public final int position;

    public PlaybackStatus(int state, int position) {
        this.state = state;
        this.position = position;
    }
}
