/*
 * Four stateless static conversions, and each X or Y pair undoes the other. With width 1080,
 * normalized -1, 0 and 1 become pixels 0, 540 and 1080. With height 1920, normalized 1 becomes
 * pixel 0 and -1 becomes 1920.
 */
package com.ss.android.ugc.aweme.editSticker.text.template;

import kotlin.Metadata;

// Converts between pixel coordinates and normalized coordinates in [-1, 1] with the Y axis pointing up.
@Metadata
public final class TextTemplateCoordinatesKt {
    public static final float normalizedToPixelX(float normalizedX, int width) {
        return width * ((normalizedX + (float) 1) / (float) 2);
    }

    public static final float normalizedToPixelY(float normalizedY, int height) {
        return height * (((float) 1 - normalizedY) / (float) 2);
    }

    public static final float pixelToNormalizedX(float pixelX, int width) {
        // A width or height of zero gives infinity or NaN rather than an exception, since this is
        // float division.
        return (float) 2 * pixelX / (float) width - (float) 1;
    }

    public static final float pixelToNormalizedY(float pixelY, int height) {
        return (float) 1 - (float) 2 * pixelY / (float) height;
    }
}
