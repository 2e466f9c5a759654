/*
 * Interpolates float arrays element by element for animations, writing each result into one shared
 * buffer.
 */
package com.bytedance.creativex.mediaimport.widget.gesture;

import android.animation.TypeEvaluator;

import kotlin.Metadata;

@Metadata
public final class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    // Reused for every evaluated value
    public final float[] buffer;

    public FloatArrayEvaluator(float[] buffer) {
        this.buffer = buffer;
    }

    /**
     * The loop runs over buffer.length, so the start and end arrays must be at least that long.
     * Every call returns the same array, so a caller must copy it to keep a value. Example: {0,10}
     * to {10,20} at fraction 0.5 gives {5,15}.
     */
    public float[] interpolate(float fraction, float[] startValue, float[] endValue) {
        float[] result = this.buffer;
        int length = result.length;
        for (int i = 0; i < length; i++) {
            result[i] = startValue[i] + ((endValue[i] - startValue[i]) * fraction);
        }
        return result;
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        return interpolate(fraction, startValue, endValue);
    }
}
