package com.ss.android.ugc.sicily.publish.edit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * The frame a sticker is edited in. It keeps a sticker's moves inside borderRect, snaps its center
 * to the frame's center lines (drawing the line it holds to) and its angle to right angles.
 * Points and moves are in sticker coordinates.
 */
public class BorderLine extends View {
    /** A center within this many pixels of a center line is held on it. */
    private static final float SNAP_DISTANCE = 20f;
    /** An angle within this many degrees of a right angle is set to it. */
    private static final float SNAP_ANGLE = 5f;

    public final RectF borderRect;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean snappedX;
    private boolean snappedY;
    /** Movement given while held on a line; the hold is left once it passes SNAP_DISTANCE. */
    private float heldX;
    private float heldY;

    public BorderLine(Context context, RectF frameRect, int offsetX) {
        super(context);
        borderRect = new RectF(frameRect);
        borderRect.offset(-offsetX, 0);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
    }

    private static PointF centerOf(PointF[] points) {
        float x = 0f;
        float y = 0f;
        for (PointF p : points) {
            x += p.x;
            y += p.y;
        }
        return new PointF(x / points.length, y / points.length);
    }

    public boolean isWithinXBounds(PointF[] points, float dx) {
        float x = centerOf(points).x + dx;
        return x >= borderRect.left && x <= borderRect.right;
    }

    public boolean isWithinYBounds(PointF[] points, float dy) {
        float y = centerOf(points).y + dy;
        return y >= borderRect.top && y <= borderRect.bottom;
    }

    public boolean isInsideBounds(PointF[] points, float dx, float dy) {
        return isWithinXBounds(points, dx) && isWithinYBounds(points, dy);
    }

    public Float adjustAngle(float angle) {
        float nearest = Math.round(angle / 90f) * 90f;
        return Math.abs(angle - nearest) <= SNAP_ANGLE ? nearest : angle;
    }

    /**
     * points are the corners after the move (dx, dy); returns the move to apply instead.
     */
    public PointF snap(PointF[] points, float dx, float dy) {
        return snapWithFlip(points, dx, dy, false);
    }

    /**
     * As snap; with xOnly the vertical move is passed through and only the x axis is held.
     */
    public PointF snapWithFlip(PointF[] points, float dx, float dy, boolean xOnly) {
        PointF center = centerOf(points);
        float outX = dx;
        if (snappedX) {
            heldX += dx;
            outX = 0f;
            if (Math.abs(heldX) > SNAP_DISTANCE) {
                snappedX = false;
                outX = heldX;
            }
        } else if (Math.abs(center.x - borderRect.centerX()) <= SNAP_DISTANCE) {
            snappedX = true;
            heldX = 0f;
            outX = dx + borderRect.centerX() - center.x;
        }
        float outY = dy;
        if (!xOnly) {
            if (snappedY) {
                heldY += dy;
                outY = 0f;
                if (Math.abs(heldY) > SNAP_DISTANCE) {
                    snappedY = false;
                    outY = heldY;
                }
            } else if (Math.abs(center.y - borderRect.centerY()) <= SNAP_DISTANCE) {
                snappedY = true;
                heldY = 0f;
                outY = dy + borderRect.centerY() - center.y;
            }
        }
        invalidate();
        return new PointF(outX, outY);
    }

    /**
     * Which center lines the corners' center lies on: 1 the vertical one, 2 the horizontal one, 3
     * both, 0 none. With show the lines are drawn accordingly; with xOnly only the vertical line
     * counts.
     */
    public int getSnapMode(PointF[] points, boolean show, boolean xOnly) {
        PointF center = centerOf(points);
        boolean onX = Math.abs(center.x - borderRect.centerX()) < 1f;
        boolean onY = !xOnly && Math.abs(center.y - borderRect.centerY()) < 1f;
        if (show) {
            snappedX = onX;
            snappedY = onY;
            invalidate();
        }
        return (onX ? 1 : 0) | (onY ? 2 : 0);
    }

    public void reset() {
        snappedX = false;
        snappedY = false;
        heldX = 0f;
        heldY = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (snappedX) {
            canvas.drawLine(borderRect.centerX(), borderRect.top, borderRect.centerX(), borderRect.bottom, paint);
        }
        if (snappedY) {
            canvas.drawLine(borderRect.left, borderRect.centerY(), borderRect.right, borderRect.centerY(), paint);
        }
    }
}
