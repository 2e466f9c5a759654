package com.ss.android.ugc.aweme.im.sdk.view;

import android.graphics.Path;
import android.os.Build;

import com.ss.android.ugc.aweme.base.utils.DpUtils;

/**
 * Shared constants.
 */
public final class TransitionConfig {

    /**
     * check whether the system is above OREO_MR1
     */
    public final static boolean ABOVE_OREO_MR1 = Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1;
    /**
     * 4dp converted to pixels
     */
    public final static float CORNER_RADIUS = DpUtils.dpToPx(4.0);
    /**
     * default path direction
     */
    public final static Path.Direction PATH_DIRECTION = Path.Direction.CCW;

    /**
     * The check is strictly greater, so O_MR1 itself gives false. The value is fixed when the
     * class loads.
     */
    public static final boolean isAboveOreoMr1() {
        return ABOVE_OREO_MR1;
    }

    /**
     * The value is computed once, at class initialisation.
     */
    public static final float getCornerRadius() {
        return CORNER_RADIUS;
    }

    public static final Path.Direction getPathDirection() {
        return PATH_DIRECTION;
    }
    
}
