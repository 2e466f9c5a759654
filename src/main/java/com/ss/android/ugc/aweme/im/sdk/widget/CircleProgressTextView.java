/*
 * Draws a ring under its own text: setProgress clamps the value, writes the rounded percent as the
 * text and redraws, and onDraw paints a faint full track, then a white arc sized by progress, then
 * the text.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The send progress of a media message: a ring that fills clockwise from the top, with the
 * percentage in the middle. Progress runs from 0 to 1; values outside are clamped.
 */
public class CircleProgressTextView extends TextView {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;

    public CircleProgressTextView(Context context) {
        this(context, null);
    }

    public CircleProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings share one 2dp stroke, converted to pixels for this screen.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0.0, Math.min(1.0, progress));
        // Rounds to a whole percent: 0.456 shows as 46%.
        setText(Math.round(this.progress * 100) + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the ring inside the padding instead of clipped at the
        // edges.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, trackPaint);
        // -90 degrees is the top; the sweep runs clockwise, so 0.25 ends at the right side.
        canvas.drawArc(oval, -90, (float) (360 * progress), false, progressPaint);
        // The text is drawn last so it sits over the rings.
        super.onDraw(canvas);
    }
}
