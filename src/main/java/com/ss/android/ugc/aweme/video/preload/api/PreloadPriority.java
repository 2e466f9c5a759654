package com.ss.android.ugc.aweme.video.preload.api;

/**
 * Receives the preloader's events.
 */
public interface PreloadPriority {
    void onEvent(String event, String params);
}
