package com.ss.android.ugc.tools.utils;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Point rotation and hit tests for stickers drawn rotated about their centre.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /**
     * Rotates the point by radians about (centerX, centerY) and returns the result as a new point.
     */
    public static PointF rotatePoint(PointF point, float centerX, float centerY, float radians) {
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = point.x - centerX;
        float dy = point.y - centerY;
        return new PointF((float) (centerX + dx * cos - dy * sin), (float) (centerY + dx * sin + dy * cos));
    }

    /**
     * Whether (x, y) lies in bounds turned by rotation degrees about its centre: the point is turned
     * back by the same angle and tested against the unrotated bounds.
     */
    public static boolean isPointInRotatedRect(RectF bounds, float x, float y, float rotation) {
        PointF local = rotatePoint(new PointF(x, y), bounds.centerX(), bounds.centerY(), (float) -Math.toRadians(rotation));
        return bounds.contains(local.x, local.y);
    }
}
