/*
 * Fills a speech-bubble shape behind its children: onDraw builds one path from a rounded box,
 * inset by arrowSize on every side, plus a triangle on the chosen edge, and fills it with the
 * paint. The constructor's padding keeps children clear of that inset band. setArrow chooses the
 * edge and position, and onDraw clamps the position so the tip stays away from the box ends. The
 * static customWidth forces the width of every instance at once.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bubble behind a BubblePopupWindow's content: a rounded box with a small arrow on the edge
 * that faces the anchor. The arrow edge is the index BubblePopupWindow.gravityToIndex gives:
 * 0 top, 1 left, 2 right, 3 bottom.
 */
public class BubbleContentView extends LinearLayout {
    /**
     * A width every bubble takes exactly; 0 lets the content decide.
     */
    public static int customWidth;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    /**
     * Depth of the arrow and width of the inset band; at density 3 this is 18 px.
     */
    private final float arrowSize;
    private final float radius;
    private int arrowDirection = 3;
    private float bubbleOffset;
    /**
     * False skips the bubble, leaving only the children and any background.
     */
    private boolean needPath = true;
    private boolean needPressFade;

    public BubbleContentView(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this line the bubble would never be drawn.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 6 * density;
        radius = 4 * density;
        // ARGB with alpha 0xE6 (230 of 255), a mostly opaque black.
        paint.setColor(0xE6000000);
        // Arrow depth plus a content margin; at density 2 this gives 12 + 24 = 36 px left and
        // right, and 12 + 16 = 28 px top and bottom.
        int horizontal = (int) (arrowSize + 12 * density);
        int vertical = (int) (arrowSize + 8 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setNeedPath(boolean needPath) {
        this.needPath = needPath;
        invalidate();
    }

    public void setNeedPressFade(boolean needPressFade) {
        this.needPressFade = needPressFade;
    }

    /**
     * Puts the arrow on the given edge, offset pixels from the box's left (top and bottom edges)
     * or top (left and right edges).
     */
    public void setArrow(int direction, float offset) {
        this.arrowDirection = direction;
        this.bubbleOffset = offset;
        invalidate();
    }

    public float getBubbleOffset() {
        return bubbleOffset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (customWidth > 0) {
            // Only the width is forced; the height spec passes through unchanged.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(customWidth, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The pressed fade applies only when enabled; otherwise alpha is left alone.
        if (needPressFade) {
            setAlpha(isPressed() ? 0.75f : 1f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children draw after onDraw, so the bubble stays beneath them.
        super.onDraw(canvas);
        if (!needPath) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        box.set(arrowSize, arrowSize, width - arrowSize, height - arrowSize);
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        // On the top and bottom edges the offset runs along the width; on the side edges it runs
        // along the height.
        boolean vertical = arrowDirection == 0 || arrowDirection == 3;
        float min = arrowSize + radius;
        float max = (vertical ? width : height) - arrowSize - radius;
        // Clamp example: width 300, arrowSize 12, radius 8 give min 20 and max 280, so an offset
        // of 5 draws at 20 and 400 draws at 280.
        float at = Math.max(min, Math.min(max, bubbleOffset));
        switch (arrowDirection) {
            case 0:
                // The triangle's base lies on the box's top edge, and its tip reaches y 0.
                path.moveTo(at - arrowSize, arrowSize);
                path.lineTo(at, 0);
                path.lineTo(at + arrowSize, arrowSize);
                break;
            case 1:
                path.moveTo(arrowSize, at - arrowSize);
                path.lineTo(0, at);
                path.lineTo(arrowSize, at + arrowSize);
                break;
            case 2:
                path.moveTo(width - arrowSize, at - arrowSize);
                path.lineTo(width, at);
                path.lineTo(width - arrowSize, at + arrowSize);
                break;
            // Edge 3 and any unknown value draw the arrow on the bottom.
            default:
                path.moveTo(at - arrowSize, height - arrowSize);
                path.lineTo(at, height);
                path.lineTo(at + arrowSize, height - arrowSize);
                break;
        }
        // Closes the triangle so both shapes fill in a single drawPath.
        path.close();
        canvas.drawPath(path, paint);
    }
}
