/*
 * Linearly interpolates each edge of two Rects for animations, optionally writing into one shared
 * Rect.
 */
package com.bytedance.creativex.mediaimport.widget.gesture;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import kotlin.Metadata;

@Metadata
public final class RectEvaluator implements TypeEvaluator {

    // When set, results are written into this rect instead of a new one
    public Rect reuseRect;

    public RectEvaluator(Rect reuseRect) {
        this.reuseRect = reuseRect;
    }

    public Rect interpolate(float fraction, Rect startValue, Rect endValue) {
        // Each scaled edge delta is truncated toward zero. For example, an edge going from 100 to
        // 0 at fraction 0.25 gives 75, and one going from 0 to 3 at fraction 0.5 gives 1.
        int left = startValue.left + ((int) ((endValue.left - startValue.left) * fraction));
        int top = startValue.top + ((int) ((endValue.top - startValue.top) * fraction));
        int right = startValue.right + ((int) ((endValue.right - startValue.right) * fraction));
        int bottom = startValue.bottom + ((int) ((endValue.bottom - startValue.bottom) * fraction));
        // When reuseRect is set, the same instance is returned on every call, so a result held
        // from an earlier call changes with each new one.
        Rect reuse = this.reuseRect;
        if (reuse == null) {
            return new Rect(left, top, right, bottom);
        }
        reuse.set(left, top, right, bottom);
        return this.reuseRect;
    }

    /**
     * This is a raw TypeEvaluator, so an argument that is not a Rect fails with a
     * ClassCastException.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Rect) startValue, (Rect) endValue);
    }
}
