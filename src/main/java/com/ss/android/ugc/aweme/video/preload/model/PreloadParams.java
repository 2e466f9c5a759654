package com.ss.android.ugc.aweme.video.preload.model;

/**
 * Parameters of the preloader.
 */
public class PreloadParams {
    public boolean debugMode;
}
