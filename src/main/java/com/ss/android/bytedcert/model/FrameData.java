package com.ss.android.bytedcert.model;

/**
 * One camera frame handed to a liveness detector: its pixels, size and pixel format.
 */
public class FrameData {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int format;

    public FrameData(byte[] data, int width, int height, int format) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
