package com.bytedance.creativex.mediaimport.widget.gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Metadata;

@Metadata
public final class FitCenterMatrixProvider implements MatrixProvider {
    @Override
    public Matrix computeMatrix(RectF fromRect, Rect toRect) {
        Matrix matrix = new Matrix();
        // Takes the smaller axis scale, min(toW/fromW, toH/fromH), so the result fits inside toRect. For
        // example, 200x100 into 100x100 gives min(0.5, 1) = 0.5.
        float min = 1.0f / Math.max(fromRect.width() / toRect.width(), fromRect.height() / toRect.height());
        matrix.setScale(min, min, fromRect.centerX(), fromRect.centerY());
        // After scaling about its own centre, fromRect is moved onto toRect's centre.
        matrix.postTranslate(toRect.centerX() - fromRect.centerX(), toRect.centerY() - fromRect.centerY());
        return matrix;
    }
}
