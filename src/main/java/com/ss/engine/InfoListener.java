package com.ss.engine;

/**
 * Listens to the info events of one engine.
 */
public interface InfoListener {
}
