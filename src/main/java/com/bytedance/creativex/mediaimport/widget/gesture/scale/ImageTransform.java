/*
 * Holds nine matrix values and a target point, each animated on its own, and rebuilds one Matrix
 * whenever either changes. It applies the values, maps the source rectangle, and shifts the matrix
 * so the mapped center lands on the target point. Then it passes the matrix to the callback.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageTransform {

    public final Matrix matrix;

    public final RectF sourceRect;

    public final RectF transformedRect;

    public final Function1<Matrix, Unit> onMatrixChanged;

    public final float[] values;

    public float translateX;

    public float translateY;

    /**
     * Основная логика ImageTranform.
     * Основаная операция Translate Matrix.
     */
    private final void applyTransform() {
        matrix.setValues(values);
        matrix.mapRect(transformedRect, sourceRect);
        // Example: identity values, source (0,0,100,200) and target (300,400) give mapped center
        // (50,100) and shift (250,300), so the center ends at (300,400) whatever translation the
        // values held.
        matrix.postTranslate(translateX - transformedRect.centerX(), translateY - transformedRect.centerY());
        onMatrixChanged.invoke(matrix);
    }

    public final void setTranslation(PointF translation) {
        translateX = translation.x;
        translateY = translation.y;
        applyTransform();
    }

    public final void setMatrixValues(float[] matrixValues) {
        // Copies matrixValues.length entries, so an array longer than nine throws and a shorter
        // one leaves the tail as it was.
        System.arraycopy(matrixValues, 0, values, 0, matrixValues.length);
        applyTransform();
    }

    public ImageTransform(Rect initialRect, float[] initialMatrix, Function1<? super Matrix, Unit> onMatrixChanged) {
        this.onMatrixChanged = (Function1<Matrix, Unit>) onMatrixChanged;
        this.matrix = new Matrix();
        this.sourceRect = new RectF(initialRect);
        this.transformedRect = new RectF();
        this.values = initialMatrix.clone();
        // translateX and translateY are still 0 here, so the first matrix centers the mapped
        // rectangle on the origin, and the callback already runs from the constructor.
        applyTransform();
    }
}
