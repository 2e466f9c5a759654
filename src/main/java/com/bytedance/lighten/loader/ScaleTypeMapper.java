/*
 * Converts Lighten's ScaleType to Fresco's ScalingUtils.ScaleType, mapping eight values to the
 * same-named Fresco value and falling back to CENTER_CROP for any other.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.ScaleType;

public class ScaleTypeMapper {

    /**
     * Serves both as the starting value and as the result for any Lighten value without a case
     * below.
     */
    public static final com.facebook.drawee.drawable.ScalingUtils.ScaleType defaultScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP; // Same as CENTER_CROP

    /**
     * Acquire the corresponding ScaleType in Fresco from ScaleType in Lighten.
     *
     * @param scaleType The ScaleType in Lighten.
     * @return The corresponding ScaleType in Fresco.
     */
    public static com.facebook.drawee.drawable.ScalingUtils.ScaleType mapScaleType(ScaleType scaleType) {
        // Starting from the default lets the default branch simply break.
        com.facebook.drawee.drawable.ScalingUtils.ScaleType retScaleType = defaultScaleType;
        // Switching on a null enum throws NullPointerException, so scaleType must be non-null; for
        // example FIT_CENTER maps to Fresco's FIT_CENTER, and a value with no case returns
        // CENTER_CROP.
        switch (scaleType) {
            case FIT_XY:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY;
                break;
            case FIT_START:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_START;
                break;
            case FIT_CENTER:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER;
                break;
            case FIT_END:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_END;
                break;
            case CENTER:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;
                break;
            case CENTER_INSIDE:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case CENTER_CROP:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;
                break;
            case FOCUS_CROP:
                retScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FOCUS_CROP;
                break;
            default:
                break;
        }
        return retScaleType;
    }
}
