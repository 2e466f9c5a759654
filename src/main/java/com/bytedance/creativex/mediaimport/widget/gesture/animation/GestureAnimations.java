/*
 * Builds the animation that carries an image from one matrix to another, and computes a matrix
 * that fits a box of one size into an area. The animator drives one shared ImageTransform through
 * two property animators. One interpolates the matrix values and the other moves the bounds'
 * center along a path. On each frame ImageTransform recombines both and hands the matrix to the
 * callback. computeFitMatrix scales and centers a rectangle, then leaves the final matrix to the
 * MatrixProvider.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Property;

import com.bytedance.creativex.mediaimport.widget.gesture.AspectRatioKt;
import com.bytedance.creativex.mediaimport.widget.gesture.FloatArrayEvaluator;
import com.bytedance.creativex.mediaimport.widget.gesture.MatrixProvider;
import com.bytedance.creativex.mediaimport.widget.gesture.config.TransitionConfig;
import com.bytedance.creativex.mediaimport.widget.gesture.scale.ImageTransform;
import com.bytedance.creativex.mediaimport.widget.gesture.scale.TransformProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GestureAnimations {

    /**
     * Animates from matrix to matrix2 with two animators played together. The nine matrix values
     * are interpolated element by element using the enter duration and interpolator. The
     * translation follows a path using the same enter duration and interpolator, so the two stay
     * in step.
     */
    public static final AnimatorSet createTransformAnimator(Matrix matrix, Matrix matrix2, Rect rect, TransitionConfig transitionConfig, Function1<? super Matrix, Unit> onMatrixChanged) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        float[] fArr2 = new float[9];
        matrix2.getValues(fArr2);
        // Both animators below write to this one instance, so onMatrixChanged can run once per
        // animator on a frame, each time with the same Matrix object.
        ImageTransform imageTransform = new ImageTransform(rect, fArr, onMatrixChanged);
        // The translation entries of fArr and fArr2 do not decide the position, because
        // ImageTransform re-centers the mapped bounds on the path point after applying the values.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(imageTransform, PropertyValuesHolder.ofObject(TransformProperties.NON_TRANSLATIONS, new FloatArrayEvaluator(new float[9]), fArr, fArr2));
        ofPropertyValuesHolder.setDuration(transitionConfig.enterDuration);
        ofPropertyValuesHolder.setInterpolator(transitionConfig.enterInterpolator);
        PathFactory pathFactory = transitionConfig.pathProvider;
        // The translation path runs between the centers of the bounds mapped by both matrices
        RectF rectF = rect != null ? new RectF(rect) : null;
        RectF bounds = new RectF(rectF);
        RectF fromBounds = new RectF();
        RectF toBounds = new RectF();
        // mapRect writes into its first argument, so bounds stays unmapped for the second call.
        matrix.mapRect(fromBounds, bounds);
        matrix2.mapRect(toBounds, bounds);
        Path createPath = pathFactory.createPath(fromBounds.centerX(), fromBounds.centerY(), toBounds.centerX(), toBounds.centerY());
        PathValuesHolderFactory pathValuesHolderFactory = PathValuesHolderFactory.INSTANCE;
        Property property = TransformProperties.TRANSLATIONS;
        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(imageTransform, pathValuesHolderFactory.createValuesHolder(property, createPath));
        ofPropertyValuesHolder2.setDuration(transitionConfig.enterDuration);
        ofPropertyValuesHolder2.setInterpolator(transitionConfig.enterInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{ofPropertyValuesHolder, ofPropertyValuesHolder2});
        return animatorSet;
    }

    /**
     * Scales a box the size of rect2 to fill the i by i2 area along the axis chosen by
     * fitsAspectRatio, then centers it. Example with fitsAspectRatio false: i=1080, i2=1920 and
     * rect2 500x500 give scale 2.16 and offsets 290 and 710, so (0,0,500,500) scaled about
     * (250,250) becomes (-290,-290,790,790) and then (0,420,1080,1500).
     */
    public static final Matrix computeFitMatrix(Rect rect, int i, int i2, Rect rect2, MatrixProvider matrixProvider) {
        // A null rect2 gives width and height 0, which makes the float divisions below infinite or
        // NaN instead of throwing.
        int width = rect2 != null ? rect2.width() : 0;
        int height = rect2 != null ? rect2.height() : 0;
        boolean fitsAspectRatio = AspectRatioKt.fitsAspectRatio(i, i2, width, height);
        float f = 1.0f;
        float f2 = (fitsAspectRatio ? ((float) i2) / ((float) height) : ((float) i) / ((float) width)) * f;
        // Integer halving drops any remainder, e.g. (1081 - 500) / 2 = 290.
        int i3 = (i - width) / 2;
        int i4 = (i2 - height) / 2;
        RectF rectF = new RectF(0.0f, 0.0f, f * ((float) width), f * ((float) height));
        Matrix matrix = new Matrix();
        matrix.setScale(f2, f2, (float) (width / 2), (float) (height / 2));
        matrix.postTranslate(((float) i3) * f, ((float) i4) * f);
        matrix.mapRect(rectF, rectF);
        return matrixProvider.computeMatrix(rectF, rect);
    }
}
