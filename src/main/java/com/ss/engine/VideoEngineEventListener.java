package com.ss.engine;

/**
 * Listens to the events one engine reports.
 */
public interface VideoEngineEventListener {
}
