/*
 * Turns a Path into a PropertyValuesHolder that moves a PointF property along it.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public interface PathValuesStrategy {
    PropertyValuesHolder createValuesHolder(Property<?, PointF> property, Path path);
}
