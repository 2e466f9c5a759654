package com.ss.android.ugc.aweme.im.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout that fades from a start view to an end view while scaling them, resizing itself
 * during the animation so that both views fit.
 */
public final class RecyclerViewGradualItemLayoutX extends FrameLayout {
    
    public View startView;
    public View endView;

    public View startScaledView;
    public View endScaledView;

    public ValueAnimator animator;

    public TransitionListener listener;

    /**
     * Cancelling a running animator fires its end listener while this.animator still points to it.
     * That lets the previous transition reset its state before the new animator is stored.
     */
    public final ValueAnimator createAnimator() {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        animator.setDuration(320);
        this.animator = animator;
        return animator;
    }

    /**
     * These are the parent specs from the last measure pass without a fixed size. startTransition
     * uses them to measure children that have no size yet. Both stay 0 (UNSPECIFIED, size 0) until
     * such a pass happens.
     */
    public int lastWidthSpec, lastHeightSpec;

    public RecyclerViewGradualItemLayoutX(Context context) {
        super(context);
        // Children are scaled past this layout's bounds during a transition, so clipping is turned
        // off.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public RecyclerViewGradualItemLayoutX(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public RecyclerViewGradualItemLayoutX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Undoes every transition change: scale 1, pivot 0, alpha 1 and a wrap_content size. Layout
     * params must already be set. The params object is changed in place, and only
     * updateLayoutParams makes setLayoutParams request a new layout.
     */
    private void resetState(boolean updateLayoutParams) {
        animator = null;
        // -1 sends onMeasure and measureChildWithMargins back to the parent specs.
        fixedWidth = -1;
        fixedHeight = -1;

        final View startScaledView = this.startScaledView;
        if (startScaledView != null) {
            startScaledView.setScaleX(1f);
            startScaledView.setScaleY(1f);
            startScaledView.setPivotX(0);
            startScaledView.setPivotY(0);
        }

        if (this.startView != null) {
            this.startView.setAlpha(1);
        }

        final View endScaledView = this.endScaledView;
        if (endScaledView != null) {
            endScaledView.setScaleX(1f);
            endScaledView.setScaleY(1f);
            endScaledView.setPivotX(0);
            endScaledView.setPivotY(0);
        }

        if (this.endView != null) {
            this.endView.setAlpha(1);
        }

        final ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (updateLayoutParams) {
            setLayoutParams(lp);
        }
        invalidate();
    }

    public int fixedWidth = -1;
    public int fixedHeight = -1;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While a transition fixes the size, measure exactly to it and leave lastWidthSpec and
        // lastHeightSpec untouched.
        if (fixedWidth >= 0 && fixedHeight >= 0) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
        } else {
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureChildView(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec){
        measureChildWithMargins(child, parentWidthMeasureSpec, 0,
                parentHeightMeasureSpec, 0);
    }

    /**
     * Start a transition from the start to the end view.
     */
    public final void startTransition(final View startView, final View endView,
                                final View startScaledView, final View endScaledView) {
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        this.startView = startView;
        this.endView = endView;
        this.startScaledView = startScaledView;
        this.endScaledView = endScaledView;

        // A view that was GONE or never laid out reports 0, so it is measured against the last
        // parent specs before its size is read.
        int startWidth = startView.getMeasuredWidth();
        int startHeight = startView.getMeasuredHeight();
        if (startWidth == 0 || startHeight == 0) {
            measureChildView(startView, lastWidthSpec, lastHeightSpec);
        }
        startWidth = startView.getMeasuredWidth();
        startHeight = startView.getMeasuredHeight();

        int endWidth = endView.getMeasuredWidth();
        int endHeight = endView.getMeasuredHeight();
        if (endWidth == 0|| endHeight == 0) {
            measureChildView(endView, lastWidthSpec, lastHeightSpec);
        }
        endWidth = endView.getMeasuredWidth();
        endHeight = endView.getMeasuredHeight();
        final int endPivotY = endHeight;

        // Example: a 200x100 start and a 100x50 end give ratios of 0.5 and inverted ratios of 2. A
        // zero start size gives an infinite or NaN ratio, not an exception.
        final float widthRatio = (float) endWidth / startWidth;
        final float heightRatio = (float) endHeight / startHeight;
        final float invertedWidthRatio = 1 / widthRatio;
        final float invertedHeightRatio = 1 / heightRatio;

        // Both views stay visible for the whole run, and only their alpha cross-fades.
        startView.setAlpha(1);
        startView.setVisibility(VISIBLE);
        endView.setAlpha(0);
        endView.setVisibility(VISIBLE);

        final ValueAnimator animator = createAnimator();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                // This goes from 1 at value 0 to the ratio at value 1. It only sizes the
                // container; the start view itself is not scaled.
                final float widthScale = 1 + (widthRatio - 1) * value;
                final float heightScale = 1 + (heightRatio - 1) * value;

                startView.setAlpha(1 - value);

                // This goes from the inverted ratio to 1, so the end view starts at the start
                // view's size and ends at its own. In the example the scale goes from 2 to 1.
                // Taking the larger axis keeps the aspect ratio while covering both dimensions.
                final float invertedWidthScale = invertedWidthRatio + (1 - invertedWidthRatio) * value;
                final float invertedHeightScale = invertedHeightRatio + (1 - invertedHeightRatio) * value;
                final float endScale = Math.max(invertedWidthScale, invertedHeightScale);

                endScaledView.setScaleX(endScale);
                endScaledView.setScaleY(endScale);
                // The pivot is the bottom-left corner, using the end view's measured height, so
                // scaling is anchored there.
                endScaledView.setPivotX(0);
                endScaledView.setPivotY(endPivotY);
                
                endView.setAlpha(value);

                final ViewGroup.LayoutParams lp = getLayoutParams();
                // The container takes the larger of the two scaled sizes so neither view is cut
                // off. setLayoutParams requests a layout, and onMeasure then applies this size
                // exactly.
                fixedWidth = Math.max(
                        (int) (startScaledView.getWidth() * widthScale),
                        (int) (endScaledView.getWidth() * invertedWidthScale));
                fixedHeight = Math.max(
                        (int) (startScaledView.getHeight() * heightScale),
                        (int) (endScaledView.getHeight() * invertedHeightScale));
                lp.width = fixedWidth;
                lp.height = fixedHeight;
                setLayoutParams(lp);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null animator means resetState already ran for this transition, so the end
                // work is skipped.
                if (RecyclerViewGradualItemLayoutX.this.animator == null) {
                    return;
                }

                // After the transition only the end view remains visible.
                startView.setVisibility(GONE);
                resetState(true);

                final TransitionListener listener = RecyclerViewGradualItemLayoutX.this.listener;
                if (listener != null) {
                    listener.onTransitionEnd();
                }
            }
        });
        if (listener != null) {
            listener.onTransitionStart();
        }
        animator.start();
    }
    
    
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                            int parentHeightMeasureSpec, int heightUsed) {
        // During a transition the children keep their earlier measured sizes and are not
        // remeasured against the fixed size.
        if (fixedWidth > 0 && fixedHeight > 0) {
            return;
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }
    
    /**
     * A callback interface notified of transition events.
     */
    public interface TransitionListener {
        void onTransitionStart();

        void onTransitionEnd();
    }

    /**
     * Set a transition listener.
     */
    public final RecyclerViewGradualItemLayoutX setListener(TransitionListener listener) {
        // Returns this for chaining. A null listener turns off the callbacks.
        this.listener = listener;
        return this;
    }
    
}
