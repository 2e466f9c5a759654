package com.ss.engine;

/**
 * Hears the state changes of a preload task.
 */
public interface PreloadTaskListener {
    void onStatusChanged(PreloadTaskStatus status);
}
