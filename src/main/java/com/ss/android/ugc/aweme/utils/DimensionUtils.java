package com.ss.android.ugc.aweme.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts a size given in a TypedValue unit (1 is dp) into pixels for the context's display.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
