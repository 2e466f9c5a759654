/*
 * Singleton entry point for building the translation values holder. The strategy is fixed to
 * PathObjectStrategy when the class loads, and every call delegates to it.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public final class PathValuesHolderFactory {
    public static final PathValuesHolderFactory INSTANCE = new PathValuesHolderFactory();
    public static final PathValuesStrategy defaultStrategy;

    static {
        defaultStrategy = new PathObjectStrategy();
    }

    public final PropertyValuesHolder createValuesHolder(Property<?, PointF> property, Path path) {
        return defaultStrategy.createValuesHolder(property, path);
    }
}
