package com.bytedance.lighten.core;

import com.facebook.drawee.generic.RoundingParams;

/**
 * How an image's rounded corners are drawn, with an optional border.
 */
public class RoundingOptions {
    public final float cornersRadius;
    public final int borderColor;
    public final float borderWidth;

    RoundingOptions(Builder builder) {
        this.cornersRadius = builder.cornersRadius;
        this.borderColor = builder.borderColor;
        this.borderWidth = builder.borderWidth;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The same rounding for a Fresco view. */
    public RoundingParams toRoundingParams() {
        RoundingParams params = RoundingParams.fromCornersRadius(cornersRadius);
        if (borderWidth > 0) {
            params.setBorder(borderColor, borderWidth);
        }
        return params;
    }

    public static class Builder {
        float cornersRadius;
        int borderColor;
        float borderWidth;

        public Builder cornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder borderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder borderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public RoundingOptions build() {
            return new RoundingOptions(this);
        }
    }

    public enum RoundingMethod {
        /** The bitmap itself is clipped. */
        BITMAP_ONLY,
        /** A solid color is drawn over the corners. */
        OVERLAY_COLOR
    }
}
