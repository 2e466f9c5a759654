/*
 * Holds a mutable width and height in pixels; toString prints them as width*height, such as
 * 1280*720.
 */
package com.ss.android.ttvecamera;

/**
 * A frame size in pixels.
 */
public class TEFrameSizei {
    public int width;
    public int height;

    public TEFrameSizei(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "*" + height;
    }
}
