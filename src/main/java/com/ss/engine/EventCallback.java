package com.ss.engine;

/**
 * Receives the engine's boolean result for each event of the type it was registered for.
 */
public interface EventCallback {
    void onEvent(boolean value);
}
