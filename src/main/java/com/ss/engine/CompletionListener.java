package com.ss.engine;

/**
 * Listens for the end of playback of one engine.
 */
public interface CompletionListener {
}
