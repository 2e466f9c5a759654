/*
 * Reads a matrix's scale and derives two ratios from an offset measured against a rectangle's
 * height.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class ScaleCalculator {
    public static final ScaleCalculator INSTANCE = new ScaleCalculator();

    public final float getScale(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        // Indices 0 and 3 are MSCALE_X and MSKEW_Y, so this is the length of the mapped x axis and
        // stays correct under rotation.
        return (float) Math.sqrt((double) ((fArr[0] * fArr[0]) + (fArr[3] * fArr[3])));
    }

    public final float computeDismissScale(float f, RectF rectF, float f2) {
        float height = rectF.height();
        // Blends from 1 toward f as |f2| grows to the height, then clamps at f; f=0.5, height 1000
        // and f2=-250 give 0.875.
        return ((f - 1.0f) * Math.min(1.0f, Math.abs(f2) / height)) + 1.0f;
    }

    public final float computeFadeProgress(RectF rectF, float f) {
        float height = rectF.height();
        // The inverse ratio: offset 250 over height 1000 gives 0.75, and the result is 0 at or
        // past the height.
        return 1.0f - Math.min(1.0f, Math.abs(f) / height);
    }
}
