package com.ss.engine;

/**
 * Listens to the events of the data loader.
 */
public interface LoaderEventListener {
}
