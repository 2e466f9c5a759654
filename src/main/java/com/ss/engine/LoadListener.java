package com.ss.engine;

/**
 * Listens to the loading of one engine.
 */
public interface LoadListener {
}
