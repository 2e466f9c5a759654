package com.ss.engine;

/**
 * Listens to the audio output of one engine.
 */
public interface AudioListener {
}
