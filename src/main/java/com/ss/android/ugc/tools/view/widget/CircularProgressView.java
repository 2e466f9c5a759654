/*
 * Draws a faint full-circle track with a white arc over it. The arc's sweep comes from a progress
 * value between 0 and 100, or is a fixed quarter turn while indeterminate. In indeterminate mode,
 * a ValueAnimator rotates the arc's start angle once per second and calls invalidate on each
 * frame. The animator runs only while the view is attached: detaching cancels it and attaching
 * starts it again if the view is still indeterminate.
 */
package com.ss.android.ugc.tools.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise with the progress (0 to 100), or, while indeterminate, a quarter
 * arc that keeps turning.
 */
public class CircularProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Always between 0 and 100 after setProgress.
     */
    private int progress;
    private boolean indeterminate;
    /**
     * On the canvas, 0° points to three o'clock, so -90° puts the start of the arc at the top.
     */
    private float startAngle = -90f;
    /**
     * Not null only while the animation runs.
     */
    private ValueAnimator spin;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3dp stroke in pixels; at density 2 it is 6px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        // Translucent white, so the track shows faintly under the arc.
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Clamps out-of-range input: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (indeterminate) {
            startAnimation();
        } else {
            stopAnimation();
        }
        invalidate();
    }

    private void startAnimation() {
        // Keeps a second animator from stacking on the running one.
        if (spin != null) {
            return;
        }
        spin = ValueAnimator.ofFloat(0f, 360f);
        spin.setDuration(1000L);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.addUpdateListener(animation -> {
            // Maps 0..360 to -90..270, so each turn starts from the top.
            startAngle = (float) animation.getAnimatedValue() - 90f;
            invalidate();
        });
        spin.start();
    }

    public void stopAnimation() {
        if (spin != null) {
            spin.cancel();
            spin = null;
        }
        // Resets the angle so a later determinate ring starts at the top again.
        startAngle = -90f;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the spin that a detach stopped.
        if (indeterminate) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from invalidating the view after it leaves the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the bounds by half the stroke so the stroke is not clipped at the view's edges.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, trackPaint);
        // Progress 25 gives a sweep of 90°, and 100 gives a full circle.
        float sweep = indeterminate ? 90f : 360f * progress / 100f;
        canvas.drawArc(bounds, startAngle, sweep, false, progressPaint);
    }
}
