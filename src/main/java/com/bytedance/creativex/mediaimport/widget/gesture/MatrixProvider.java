/*
 * Contract for building a Matrix that maps a float source rect onto an integer target rect.
 */
package com.bytedance.creativex.mediaimport.widget.gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Metadata;

@Metadata
public interface MatrixProvider {
    Matrix computeMatrix(RectF fromRect, Rect toRect);
}
