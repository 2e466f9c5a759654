package com.bytedance.lighten.core;

/**
 * Size of a loaded image.
 */
public class ImageInfo {
    public final int width;
    public final int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
