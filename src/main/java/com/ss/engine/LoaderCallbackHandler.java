package com.ss.engine;

/**
 * Runs the callbacks of the data loader.
 */
public interface LoaderCallbackHandler {
}
