/*
 * Passes the Path to PropertyValuesHolder.ofObject with no TypeConverter, so the framework samples
 * the path and sets each PointF on the property directly; PathValuesHolderFactory uses this one.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public final class PathObjectStrategy implements PathValuesStrategy {

    @Override
    public PropertyValuesHolder createValuesHolder(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
