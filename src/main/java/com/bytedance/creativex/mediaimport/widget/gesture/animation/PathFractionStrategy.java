/*
 * Animates a plain float from 0 to 1 and lets PathPointProperty turn each fraction into a point
 * found by distance along the path.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public final class PathFractionStrategy implements PathValuesStrategy {

    @Override
    public PropertyValuesHolder createValuesHolder(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofFloat(new PathPointProperty(property, path), new float[]{0.0f, 1.0f});
    }
}
