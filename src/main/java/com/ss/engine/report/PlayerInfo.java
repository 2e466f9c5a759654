/*
 * Holds an unchanging snapshot of one engine's media url, duration, position and state, set once
 * by the constructor and printed by toString as key=value pairs.
 */
package com.ss.engine.report;

/**
 * What an engine plays and how far it is.
 */
public class PlayerInfo {
    public final String url;
    public final int duration;
    public final int position;
    public final int state;

    public PlayerInfo(String url, int duration, int position, int state) {
        this.url = url;
        this.duration = duration;
        this.position = position;
        this.state = state;
    }

    @Override
    public String toString() {
        // A null url prints as "null" rather than failing.
        return "url=" + url + ", duration=" + duration + ", position=" + position + ", state=" + state;
    }
}
