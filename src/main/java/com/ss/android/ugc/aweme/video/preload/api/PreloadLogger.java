package com.ss.android.ugc.aweme.video.preload.api;

/**
 * Log sink of the preloader.
 */
public interface PreloadLogger {
}
