package com.ss.android.ttvecamera;

/**
 * A touch point for focus or metering: the point (x, y) on a view of width * height, and the
 * view's scale.
 */
public class CameraParams {
    public int x;
    public int y;
    public int width;
    public int height;
    public float scale = 1.0f;
}
