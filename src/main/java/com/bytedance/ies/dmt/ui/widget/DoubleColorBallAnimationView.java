/*
 * Draws two balls on the vertical centre; their radius and spread scale with the smaller side of
 * the view. While the animator is stopped, setProgress (clamped to 0..1) moves the balls apart in
 * proportion. startBallAnimation runs a 700 ms infinite linear animator whose updates store its
 * fraction and redraw. onDraw then sets the offset by the cosine of the phase and the sizes by its
 * sine. Cancelling the animator, on stop or on detach, returns onDraw to the progress layout.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator of two coloured balls. While pulled, the balls move apart from the centre with
 * the progress; while animating, they circle round each other, the nearer one drawn larger and on
 * top.
 */
public class DoubleColorBallAnimationView extends View {
    public static final int LEFT_COLOR = 0xFFFF2C55;
    public static final int RIGHT_COLOR = 0xFF20D5EC;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator animator;
    public float progress;
    public float fraction;
    /**
     * Half cycles by which the animation starts shifted; 1 starts with the balls swapped.
     */
    public int cycleBias;

    public DoubleColorBallAnimationView(Context context) {
        super(context);
        this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.animator.setDuration(700L);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped, so 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0.0F, Math.min(1.0F, progress));
        invalidate();
    }

    public void setCycleBias(int cycleBias) {
        this.cycleBias = cycleBias;
    }

    public void startBallAnimation() {
        // The isStarted check keeps a second call from restarting the cycle partway through a
        // turn.
        if (!this.animator.isStarted()) {
            this.fraction = 0.0F;
            this.animator.start();
        }
    }

    public void stopBallAnimation() {
        // After cancel, isStarted is false, so the next onDraw places the balls by progress again.
        this.animator.cancel();
        this.fraction = 0.0F;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates from redrawing a view that is no longer in a window; attaching again does
        // not restart the animator.
        this.animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        // For example, an 80 px view gives a radius of 10 and a spread of 20, so at progress 1 the
        // centres are 40 px apart.
        float radius = size / 8.0F;
        float spread = size / 4.0F;
        float offset;
        float depth = 0.0F;
        if (this.animator.isStarted()) {
            // Each unit of cycleBias adds half a turn. With fraction 0 and bias 1 the angle is π
            // and the cosine is -1, so the left-colour ball starts right of centre.
            double angle = 2.0D * Math.PI * (this.fraction + this.cycleBias * 0.5F);
            offset = spread * (float) Math.cos(angle);
            depth = (float) Math.sin(angle);
        } else {
            offset = spread * this.progress;
        }
        // depth runs from -1 to 1 and scales the two radii in opposite directions by up to 25%. At
        // depth 1 the left ball has 1.25 radius and the right one 0.75.
        float leftRadius = radius * (1.0F + 0.25F * depth);
        float rightRadius = radius * (1.0F - 0.25F * depth);
        // The nearer ball, the larger one, is drawn last so that it covers the other.
        if (depth >= 0.0F) {
            drawBall(canvas, cx + offset, cy, rightRadius, RIGHT_COLOR);
            drawBall(canvas, cx - offset, cy, leftRadius, LEFT_COLOR);
        } else {
            drawBall(canvas, cx - offset, cy, leftRadius, LEFT_COLOR);
            drawBall(canvas, cx + offset, cy, rightRadius, RIGHT_COLOR);
        }
    }

    private void drawBall(Canvas canvas, float x, float y, float radius, int color) {
        this.paint.setColor(color);
        canvas.drawCircle(x, y, radius, this.paint);
    }
}
