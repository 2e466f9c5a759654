/*
 * Each set call passes its value to ImageTransform, which recomputes the matrix and runs its
 * callback at once; both getters return null.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale;

import android.graphics.PointF;
import android.util.Property;

/**
 * Animatable properties that feed matrix values and translations into an ImageTransform.
 */
public class TransformProperties {

    /**
     * Receives a full nine-value array on each frame. ImageTransform copies it into its own array,
     * so the array passed in is not kept.
     */
    public static final Property<ImageTransform, float[]> NON_TRANSLATIONS = new Property<ImageTransform, float[]>(float[].class, "nonTranslations") {
        @Override
        public float[] get(ImageTransform it) {
            return null;
        }

        @Override
        public void set(ImageTransform it, float[] values) {
            it.setMatrixValues(values);
        }
    };

    /**
     * Receives each path point, of which only x and y are read, so the PointF instance is not
     * kept.
     */
    public static final Property<ImageTransform, PointF> TRANSLATIONS = new Property<ImageTransform, PointF>(PointF.class, "translations") {
        @Override
        public PointF get(ImageTransform it) {
            return null;
        }

        @Override
        public void set(ImageTransform it, PointF value) {
            it.setTranslation(value);
        }
    };
}
