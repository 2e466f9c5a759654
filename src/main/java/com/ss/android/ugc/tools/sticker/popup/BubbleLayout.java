package com.ss.android.ugc.tools.sticker.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * The bubble around a popup's content: a rounded box with an arrow on one side. Orientation 0 puts
 * the arrow on top, 1 on the left, 2 on the right and 3 at the bottom; the arrow sits at
 * arrowPosition along that side, or in its middle when that is 0.
 */
public class BubbleLayout extends LinearLayout {
    /** Arrow height in pixels, shared by every bubble. */
    public static int arrowSize = 18;
    public int bgColor = Color.WHITE;
    public int orientation;
    public int arrowPosition;
    public boolean needPath = true;
    public boolean needPressFade;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        applyPadding();
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        invalidate();
    }

    public void setBubbleOrientation(int orientation) {
        this.orientation = orientation;
        applyPadding();
        invalidate();
    }

    public void setNeedPath(boolean needPath) {
        this.needPath = needPath;
        invalidate();
    }

    public void setNeedPressFade(boolean needPressFade) {
        this.needPressFade = needPressFade;
    }

    /** Points the arrow from the given side, at arrowPosition along it. */
    public void updateArrow(int orientation, int arrowPosition) {
        this.arrowPosition = arrowPosition;
        setBubbleOrientation(orientation);
    }

    /** Where the arrow tip lies along its side, from the bubble's left or top edge. */
    public float getBubbleOffset() {
        int side = orientation == 0 || orientation == 3 ? getMeasuredWidth() : getMeasuredHeight();
        return arrowPosition > 0 ? Math.min(arrowPosition, side) : side / 2.0f;
    }

    private void applyPadding() {
        setPadding(orientation == 1 ? arrowSize : 0, orientation == 0 ? arrowSize : 0,
                orientation == 2 ? arrowSize : 0, orientation == 3 ? arrowSize : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!needPath) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        box.set(orientation == 1 ? arrowSize : 0, orientation == 0 ? arrowSize : 0,
                orientation == 2 ? w - arrowSize : w, orientation == 3 ? h - arrowSize : h);
        float tip = getBubbleOffset();
        path.reset();
        float radius = Math.min(box.width(), box.height()) / 4.0f;
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        if (orientation == 0 || orientation == 3) {
            float base = orientation == 0 ? box.top : box.bottom;
            path.moveTo(tip - arrowSize, base);
            path.lineTo(tip, orientation == 0 ? 0 : h);
            path.lineTo(tip + arrowSize, base);
        } else {
            float base = orientation == 1 ? box.left : box.right;
            path.moveTo(base, tip - arrowSize);
            path.lineTo(orientation == 1 ? 0 : w, tip);
            path.lineTo(base, tip + arrowSize);
        }
        path.close();
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        if (needPressFade) {
            setAlpha(pressed ? 0.5f : 1.0f);
        }
    }
}
