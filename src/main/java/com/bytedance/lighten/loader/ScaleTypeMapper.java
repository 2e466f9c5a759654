package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.ScaleType;

/**
 * Converts Lighten scale types to Fresco ones.
 */
public class ScaleTypeMapper {

    public static final com.facebook.drawee.e.q.b_2 defaultScaleType = com.facebook.drawee.e.q.b_2.g_3; // Same as CENTER_CROP

    /**
     * Acquire the corresponding ScaleType in Fresco from ScaleType in Lighten.
     *
     * @param scaleType The ScaleType in Lighten.
     * @return The corresponding ScaleType in Fresco.
     */
    public static com.facebook.drawee.e.q.b_2 mapScaleType(ScaleType scaleType) {
        com.facebook.drawee.e.q.b_2 retScaleType = defaultScaleType;
        // A null scaleType throws NullPointerException at the switch. Any constant not listed
        // below returns defaultScaleType.
        switch (scaleType) {
            case FIT_XY:
                retScaleType = com.facebook.drawee.e.q.b_2.a;
                break;
            case FIT_START:
                retScaleType = com.facebook.drawee.e.q.b_2.b;
                break;
            case FIT_CENTER:
                retScaleType = com.facebook.drawee.e.q.b_2.c;
                break;
            case FIT_END:
                retScaleType = com.facebook.drawee.e.q.b_2.d;
                break;
            case CENTER:
                retScaleType = com.facebook.drawee.e.q.b_2.e_3;
                break;
            case CENTER_INSIDE:
                retScaleType = com.facebook.drawee.e.q.b_2.f_3;
                break;
            case CENTER_CROP:
                retScaleType = com.facebook.drawee.e.q.b_2.g_3;
                break;
            case FOCUS_CROP:
                retScaleType = com.facebook.drawee.e.q.b_2.h_3;
                break;
            default:
                break;
        }
        return retScaleType;
    }
}
