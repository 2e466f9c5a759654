/*
 * Works with PathFractionStrategy. The animator sets a fraction, set turns it into a distance
 * along the measured path, reads the point there and forwards it to the wrapped property. get only
 * echoes the last fraction.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * Float property whose value is a fraction of the path length; setting it moves the target property
 * to the matching point on the path.
 */
public final class PathPointProperty<T> extends Property<T, Float> {
    public float progress;
    public final PointF point;
    public final float[] position;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final Property<T, PointF> targetProperty;

    public PathPointProperty(Property<T, PointF> property, Path path) {
        super(Float.TYPE, property != null ? property.getName() : null);
        this.targetProperty = property;
        this.position = new float[2];
        this.point = new PointF();
        // The measure is not force-closed and its length covers the first contour only; that
        // length is taken once, here.
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public Float get(T t) {
        return Float.valueOf(this.progress);
    }

    @Override
    public void set(T t, Float f) {
        this.progress = f.floatValue();
        // Example: length 200 and fraction 0.25 give distance 50; getPosTan pins distances outside
        // 0..length to the ends. The single PointF is reused, so the target receives the same
        // instance on every call.
        this.pathMeasure.getPosTan(this.pathLength * f.floatValue(), this.position, null);
        PointF pointF = this.point;
        float[] fArr = this.position;
        pointF.x = fArr[0];
        pointF.y = fArr[1];
        Property property = this.targetProperty;
        if (property != null) {
            property.set(t, pointF);
        }
    }
}
