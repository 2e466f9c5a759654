package com.ss.android.ugc.sicily.publish.edit.ui;

import android.graphics.Matrix;

/**
 * Helpers for the matrices of the pinch-zoom image: the editor uses only MatrixUtils.
 */
public final class PinchImageView {
    private PinchImageView() {
    }

    public static final class MatrixUtils {
        public static final MatrixUtils INSTANCE = new MatrixUtils();

        private MatrixUtils() {
        }

        /**
         * Drops the matrix's translation and keeps its scale, rotation and mirroring: a bitmap
         * made with the matrix starts at (0, 0) whatever the translation.
         */
        public final void prepareMatrix(Matrix matrix) {
            float[] values = new float[9];
            matrix.getValues(values);
            values[Matrix.MTRANS_X] = 0f;
            values[Matrix.MTRANS_Y] = 0f;
            matrix.setValues(values);
        }
    }
}
