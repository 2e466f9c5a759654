package com.ss.android.vesdk;

/**
 * The clips an editor timeline is built from: one entry per video path, with its trim points in
 * milliseconds and its playback speed.
 */
public class VETimelineParams {
    public String[] videoFilePaths;
    public int[] trimIn;
    public int[] trimOut;
    public double[] speed;

    public VETimelineParams(String[] videoFilePaths) {
        this.videoFilePaths = videoFilePaths;
    }
}
