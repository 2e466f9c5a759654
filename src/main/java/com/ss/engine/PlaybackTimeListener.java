package com.ss.engine;

/**
 * Listens to the playback time of one engine.
 */
public interface PlaybackTimeListener {
}
