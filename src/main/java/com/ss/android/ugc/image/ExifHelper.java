package com.ss.android.ugc.image;

import androidx.core.graphics.ColorUtils;

/**
 * Colour and image helpers of the image module.
 */
public class ExifHelper {

    /**
     * Lays overlay, with its own alpha, over the opaque or translucent base colour and returns the
     * resulting colour.
     */
    public int blendColors(int base, int overlay) {
        return ColorUtils.compositeColors(overlay, base);
    }
}
