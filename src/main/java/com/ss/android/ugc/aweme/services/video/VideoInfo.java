package com.ss.android.ugc.aweme.services.video;

/**
 * The size the preview's video is laid out at.
 */
public class VideoInfo {
    public final int width;
    public final int height;

    public VideoInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
