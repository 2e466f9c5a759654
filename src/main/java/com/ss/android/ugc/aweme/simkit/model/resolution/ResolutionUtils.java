package com.ss.android.ugc.aweme.simkit.model.resolution;

/**
 * Resolution helpers of the bitrate selectors.
 */
public class ResolutionUtils {
    /**
     * The resolution of a frame as its shorter side, e.g. 540 for 960x540 and for 540x960.
     */
    public static int calculateResolution(int width, int height) {
        return Math.min(width, height);
    }
}
