package com.ss.android.ugc.aweme.video;

/**
 * How a player plays its video.
 */
public enum PlayMode {
    Normal
}
