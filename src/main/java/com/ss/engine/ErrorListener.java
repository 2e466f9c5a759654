package com.ss.engine;

/**
 * Listens to the errors of one engine.
 */
public interface ErrorListener {
}
