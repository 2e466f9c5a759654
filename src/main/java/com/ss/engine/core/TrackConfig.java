package com.ss.engine.core;

/**
 * Which audio and video tracks an engine plays.
 */
public class TrackConfig {
    public int audioTrack = -1;
    public int videoTrack = -1;
}
