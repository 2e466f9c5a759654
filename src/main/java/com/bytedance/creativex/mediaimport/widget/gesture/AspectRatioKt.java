/*
 * Tests whether a size's height-to-width ratio is no greater than a target's.
 */
package com.bytedance.creativex.mediaimport.widget.gesture;

import kotlin.Metadata;

@Metadata
public final class AspectRatioKt {
    public static final boolean fitsAspectRatio(int width, int height, int targetWidth, int targetHeight) {
        // Any empty size counts as fitting
        if (width == 0 || height == 0 || targetWidth == 0 || targetHeight == 0) {
            return true;
        }
        // For 100x200 against a 100x300 target this compares 3.0 >= 2.0 and gives true; swapping
        // the two sizes gives false.
        return ((float) targetHeight) / targetWidth >= ((float) height) / width;
    }
}
