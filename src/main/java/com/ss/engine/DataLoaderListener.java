package com.ss.engine;

/**
 * Listens to the data loader that fetches and caches media for the engines.
 */
public interface DataLoaderListener {
}
