package com.bytedance.ies.bullet.service.popup.ui.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * A frame whose corners are cut round. The radii, in dp, come as pairs (x, y) for the top-left,
 * top-right, bottom-right and bottom-left corners.
 */
public class RoundFrameLayout extends FrameLayout {
    private final Path clipPath = new Path();
    private final float[] radii = new float[8];

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public final void setRadii(int[] radiiDp) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < radii.length; i++) {
            radii[i] = i < radiiDp.length ? radiiDp[i] * density : 0f;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
