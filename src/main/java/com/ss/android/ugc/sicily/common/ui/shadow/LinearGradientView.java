/*
 * Fills the view with a vertical gradient from its top edge to its bottom edge. setColors splits
 * the stops into parallel color and position arrays, and updateShader turns them into the paint's
 * shader. onSizeChanged rebuilds that shader because the gradient's end point is the current
 * height.
 */
package com.ss.android.ugc.sicily.common.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Pair;

/**
 * View that fills itself with a top-to-bottom linear gradient. Each stop is a (color, position)
 * pair; the shader is rebuilt when the stops or the size change.
 */
public class LinearGradientView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int[] colors;
    public float[] positions;

    public LinearGradientView(Context context) {
        super(context);
    }

    public LinearGradientView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LinearGradientView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void setColors(Pair<Integer, Float>[] stops) {
        this.colors = new int[stops.length];
        this.positions = new float[stops.length];
        for (int i = 0; i < stops.length; i++) {
            this.colors[i] = stops[i].getFirst();
            this.positions[i] = stops[i].getSecond();
        }
        updateShader();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private void updateShader() {
        // LinearGradient takes at least two colors, so fewer stops, or none set yet, leave the
        // paint without a shader.
        if (this.colors == null || this.colors.length < 2) {
            this.paint.setShader(null);
            return;
        }
        // CLAMP repeats the first and last colors past the end positions; stops (black, 0) and
        // (transparent, 1) on a 200 px view fade out fully by y = 200.
        this.paint.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), this.colors, this.positions, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a shader the view draws nothing over its background.
        if (this.paint.getShader() != null) {
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), this.paint);
        }
    }
}
