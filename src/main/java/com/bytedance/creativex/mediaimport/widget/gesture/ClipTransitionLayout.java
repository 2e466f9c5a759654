/*
 * Animates a clip on a FrameLayout's children from given start rects out to the full view.
 * createTransitionAnimator stores copies of the two rects and a corner radius, then returns a
 * 0-to-1 ValueAnimator. On each update, applyProgress moves the inner rect from fromRect and the
 * outer rect from toRect toward fullRect, and shrinks the radius linearly. updateClipState turns
 * that into a path or rect clip and invalidates. drawChild then applies the outer clip first and
 * the inner clip inside it. Nothing is applied until onSizeChanged has given fullRect a non-empty
 * size.
 */
package com.bytedance.creativex.mediaimport.widget.gesture;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ClipTransitionLayout extends FrameLayout {
    /**
     * Corner radius at progress 0; applyProgress scales it linearly down to 0 at progress 1.
     */
    public float startRadius;
    public Rect toRect;
    /**
     * Inner clip bounds for the current frame; also the base of the rounded clipPath.
     */
    public final RectF innerRect = new RectF();
    public final Path clipPath = new Path();
    /**
     * Outer clip bounds for the current frame, taken from the toRect interpolation.
     */
    public final RectF outerRect = new RectF();
    public boolean clipRectEnabled = false;
    public boolean clipPathEnabled = false;
    public boolean outerClipEnabled = false;
    public final Rect fullRect = new Rect();
    public Rect fromRect;
    /**
     * Each evaluator writes into its own reused Rect, so the inner and outer results of one frame
     * never overwrite each other.
     */
    public final RectEvaluator fromEvaluator = new RectEvaluator(new Rect());
    public final RectEvaluator toEvaluator = new RectEvaluator(new Rect());

    public ClipTransitionLayout(Context context) {
        super(context);
    }

    public ClipTransitionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClipTransitionLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ClipTransitionLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fullRect covers the whole view in local coordinates and is the end state of both
        // interpolations.
        this.fullRect.set(0, 0, getWidth(), getHeight());
    }

    /**
     * Calls FrameLayout's drawChild directly, skipping the clipping in this class's override;
     * every branch of drawChild draws through it.
     */
    public boolean drawChildUnclipped(Canvas canvas, View view, long drawingTime) {
        return super.drawChild(canvas, view, drawingTime);
    }

    /**
     * from and to are copied, so later changes by the caller do not affect a running animation. No
     * duration or interpolator is set here, and the animator is not started. With reverse true,
     * progress runs from 1 to 0, so the clips close from full size back toward the start rects.
     */
    public Animator createTransitionAnimator(Rect from, Rect to, float radius, boolean reverse) {
        this.fromRect = new Rect(from);
        this.toRect = new Rect(to);
        this.startRadius = radius;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(animation -> applyAnimatedValue(reverse, animation));
        return animator;
    }

    /**
     * Example: fromRect (100,100,200,200), fullRect (0,0,1000,1000) and progress 0.5 give an inner
     * rect of (50,50,600,600) and a radius of startRadius / 2.
     */
    private final void applyProgress(float progress) {
        if (this.fromRect != null && this.toRect != null && !this.fullRect.isEmpty()) {
            Rect inner = this.fromEvaluator.interpolate(progress, this.fromRect, this.fullRect);
            Rect outer = this.toEvaluator.interpolate(progress, this.toRect, this.fullRect);
            updateClipState(inner, outer, this.startRadius * (1.0f - progress));
        }
    }

    private void applyAnimatedValue(boolean reverse, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        if (reverse) {
            floatValue = 1.0f - floatValue;
        }
        applyProgress(floatValue);
    }

    /**
     * With an empty fullRect, applyProgress never calls this method, so the clip state keeps its
     * previous values.
     */
    private final void updateClipState(Rect inner, Rect outer, float radius) {
        // Fully expanded without rounding: no clipping needed
        if (inner.equals(this.fullRect) && outer.equals(this.fullRect) && radius == 0.0f) {
            this.clipRectEnabled = false;
            this.clipPathEnabled = false;
            this.outerClipEnabled = false;
            return;
        }
        // innerRect must be set before the path is built, because addRoundRect reads it.
        this.innerRect.set(inner);
        if (radius > 0.0f) {
            // rewind clears the previous frame's contour, so the path holds just one rounded rect.
            this.clipPath.rewind();
            this.clipPath.addRoundRect(this.innerRect, radius, radius, Path.Direction.CCW);
            this.clipPathEnabled = true;
        } else {
            // Once the radius reaches 0, a plain rect clip replaces the path.
            this.clipRectEnabled = true;
            this.clipPathEnabled = false;
        }
        this.outerRect.set(outer);
        // The outer clip is only needed when it differs from the inner rect; if they match, the
        // inner clip alone bounds the child.
        this.outerClipEnabled = !this.outerRect.equals(this.innerRect);
        invalidate();
    }

    // Draws the child within the outer rect, then the rounded path or inner rect
    @Override
    public final boolean drawChild(Canvas canvas, View view, long drawingTime) {
        boolean drawn;
        // Each save is paired with a restore so one child's clip does not carry over to the next
        // child. When both clips are on, the child is drawn only where the outer rect and the
        // inner shape intersect.
        if (this.outerClipEnabled) {
            canvas.save();
            canvas.clipRect(this.outerRect);
            if (this.clipPathEnabled) {
                canvas.save();
                canvas.clipPath(this.clipPath);
                drawn = drawChildUnclipped(canvas, view, drawingTime);
                canvas.restore();
            } else if (this.clipRectEnabled) {
                canvas.save();
                canvas.clipRect(this.innerRect);
                drawn = drawChildUnclipped(canvas, view, drawingTime);
                canvas.restore();
            } else {
                drawn = drawChildUnclipped(canvas, view, drawingTime);
            }
            canvas.restore();
        } else if (this.clipPathEnabled) {
            canvas.save();
            canvas.clipPath(this.clipPath);
            drawn = drawChildUnclipped(canvas, view, drawingTime);
            canvas.restore();
        } else if (this.clipRectEnabled) {
            canvas.save();
            canvas.clipRect(this.innerRect);
            drawn = drawChildUnclipped(canvas, view, drawingTime);
            canvas.restore();
        } else {
            // No clip flags are set before the first update, or once the fully expanded state has
            // cleared them.
            drawn = drawChildUnclipped(canvas, view, drawingTime);
        }
        return drawn;
    }
}
