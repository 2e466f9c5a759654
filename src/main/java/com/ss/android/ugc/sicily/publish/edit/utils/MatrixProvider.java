/*
 * Contract for mapping a source rect, a destination rect and a ratio to a transform matrix.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Matrix;
import android.graphics.Rect;

public interface MatrixProvider {
    Matrix computeMatrix(Rect srcRect, Rect destRect, float ratio);
}
