package com.ss.android.ugc.aweme.image;

import android.graphics.Matrix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片调整数据: how the image was moved, scaled, turned and mirrored on a canvas of the given
 * size.
 */
public final class ImageAdjustInfo implements Serializable {
    @SerializedName("translateX")
    public float translateX;
    @SerializedName("translateY")
    public float translateY;
    @SerializedName("scale")
    public float scale;
    @SerializedName("rotation")
    public int rotation;
    @SerializedName("mirror")
    public boolean mirror;
    @SerializedName("width")
    public float width;
    @SerializedName("height")
    public float height;

    public ImageAdjustInfo(float translateX, float translateY, float scale, int rotation, boolean mirror, float width, float height) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;
        this.rotation = rotation;
        this.mirror = mirror;
        this.width = width;
        this.height = height;
    }

    // Bit n of mask replaces parameter n with its default: no move, scale 1, no turn, no mirror.
    public ImageAdjustInfo(float translateX, float translateY, float scale, int rotation, boolean mirror, float width, float height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0f : translateX, (mask & 2) != 0 ? 0f : translateY,
                (mask & 4) != 0 ? 1f : scale, (mask & 8) != 0 ? 0 : rotation,
                (mask & 16) != 0 ? false : mirror, (mask & 32) != 0 ? 0f : width,
                (mask & 64) != 0 ? 0f : height);
    }

    public ImageAdjustInfo() {
        this(0f, 0f, 0f, 0, false, 0f, 0f, 127, null);
    }

    /**
     * A new info with the translation and scale the matrix holds, and the given turn, mirror and
     * size.
     */
    public ImageAdjustInfo copyFromMatrix(Matrix matrix, int rotation, boolean mirror, float width, float height) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        return new ImageAdjustInfo(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y], scale, rotation, mirror, width, height);
    }
}
