/*
 * Holds one fixed pair of cubic Bézier control points, (0.445, 0.05) and (0.55, 0.95). The pair is
 * built once in the static initializer and read through the getter.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base;

import android.graphics.PointF;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class AnimationCurves {
    // Control points of a cubic Bézier curve.
    public static Pair<? extends PointF, ? extends PointF> bezierPoints;

    static {
        PointF firstControlPoint = new PointF(0.445F, 0.05F);
        PointF secondControlPoint = new PointF(0.55F, 0.95F);
        bezierPoints = new Pair<>(firstControlPoint, secondControlPoint);
    }

    public static final Pair<PointF, PointF> getBezierPoints() {
        // Narrows the wildcard-typed pair to a plain PointF pair and returns the same object.
        return (Pair<PointF, PointF>) bezierPoints;
    }
}
