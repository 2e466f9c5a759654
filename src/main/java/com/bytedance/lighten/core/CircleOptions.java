/*
 * Holds an image's rounding as final values built through Builder, and turns them into Fresco
 * RoundingParams.
 */
package com.bytedance.lighten.core;

import com.facebook.drawee.generic.RoundingParams;

/**
 * How an image is rounded: as a circle or with round corners, with an optional border.
 */
public class CircleOptions {
    public final boolean roundAsCircle;
    public final float cornersRadius;
    public final int borderColor;
    public final float borderWidth;

    /**
     * Copies the builder's values, so changing the builder afterwards leaves built options as they
     * were.
     */
    CircleOptions(Builder builder) {
        this.roundAsCircle = builder.roundAsCircle;
        this.cornersRadius = builder.cornersRadius;
        this.borderColor = builder.borderColor;
        this.borderWidth = builder.borderWidth;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The same rounding for a Fresco view. */
    public RoundingParams toRoundingParams() {
        // A circle wins over corners: with roundAsCircle set, cornersRadius is ignored.
        RoundingParams params = roundAsCircle ? RoundingParams.asCircle() : RoundingParams.fromCornersRadius(cornersRadius);
        // A width of zero, the default, adds no border whatever the color.
        if (borderWidth > 0) {
            params.setBorder(borderColor, borderWidth);
        }
        return params;
    }

    public static class Builder {
        /**
         * Defaults are false and zero, so an untouched builder yields corners of radius 0 and no
         * border.
         */
        boolean roundAsCircle;
        float cornersRadius;
        int borderColor;
        float borderWidth;

        public Builder roundAsCircle(boolean roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
            return this;
        }

        public Builder cornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        /**
         * Sets color and width together; a width of zero or less keeps the border off.
         */
        public Builder border(int color, float width) {
            this.borderColor = color;
            this.borderWidth = width;
            return this;
        }

        public CircleOptions build() {
            return new CircleOptions(this);
        }
    }
}
