package com.ss.engine;

/**
 * Listens to the playback of one engine.
 */
public interface PlayerListener {
}
