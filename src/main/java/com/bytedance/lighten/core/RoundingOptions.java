package com.bytedance.lighten.core;

/**
 * How an image's rounded corners are drawn.
 */
public class RoundingOptions {
    public enum RoundingMethod {
        /** The bitmap itself is clipped. */
        BITMAP_ONLY,
        /** A solid color is drawn over the corners. */
        OVERLAY_COLOR
    }
}
