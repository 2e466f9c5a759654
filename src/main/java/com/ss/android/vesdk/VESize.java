package com.ss.android.vesdk;

/**
 * A width and a height in pixels.
 */
public class VESize {
    public int width;
    public int height;

    public VESize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
