package com.ss.android.ugc.tools.sticker.popup;

import android.animation.TimeInterpolator;

import kotlin.Metadata;

@Metadata
public final class ShakeInterpolator implements TimeInterpolator {
    public static final ShakeInterpolator instance = new ShakeInterpolator();

    // Piecewise time warp for the shake rotation; values outside the ranges pass through
    @Override
    public final float getInterpolation(float f) {
        // The segments join without jumps: 0.36 maps to about 0.40, 0.56 to 0.60, and 0.8 to 0.8,
        // where the curve rejoins identity. For example, 0.5 becomes 0.54.
        if ((f >= 0.0f && f <= 0.18f) || (f >= 0.18f && f <= 0.36f)) {
            f *= 1.11f;
        } else if (f >= 0.36f && f <= 0.56f) {
            f += 0.04f;
        } else if (f >= 0.56f && f <= 0.8f) {
            f = (0.833f * f) + 0.1336f;
        }
        return f;
    }
}
