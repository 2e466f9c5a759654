package com.ss.android.ugc.aweme.video.preload.model;

/**
 * Config of the engine's own preloader.
 */
public class EnginePreloaderConfig {
}
