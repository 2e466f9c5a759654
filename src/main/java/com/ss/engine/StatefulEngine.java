package com.ss.engine;

/**
 * An engine whose playback state can be asked for.
 */
public interface StatefulEngine {
    int getState();
}
