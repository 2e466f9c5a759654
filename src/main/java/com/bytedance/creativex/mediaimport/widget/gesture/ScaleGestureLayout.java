package com.bytedance.creativex.mediaimport.widget.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.creativex.mediaimport.widget.gesture.animation.GestureAnimations;
import com.bytedance.creativex.mediaimport.widget.gesture.animation.ScaleCalculator;
import com.bytedance.creativex.mediaimport.widget.gesture.config.TransitionConfig;
import com.bytedance.creativex.mediaimport.widget.gesture.scale.GestureController;
import com.bytedance.creativex.mediaimport.widget.gesture.scale.GestureListener;
import com.bytedance.creativex.mediaimport.widget.gesture.scale.ScaleCallbacks;
import com.bytedance.creativex.mediaimport.widget.gesture.scale.TwoFingerGestureDetector;
import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the preview pager and moves its only child by one matrix: two fingers and a double tap
 * zoom it, one finger pans it while zoomed, and a vertical drag of the unzoomed child shrinks it
 * and reports the drag to the zoom listener (drag to dismiss). transitionTo runs the enter and
 * exit transitions between a thumbnail's rect on screen and the whole layout.
 */
public class ScaleGestureLayout extends ClipTransitionLayout implements GestureListener {
    private static final float MAX_SCALE = 4.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;
    // The smallest size the child shrinks to at the end of a drag, as a fraction of the layout.
    private static final float DISMISS_SCALE = 0.5f;
    private static final float FLING_VELOCITY = 2000.0f;

    private final GestureController gestureController;
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final int touchSlop;
    private boolean transitionEnabled = true;
    private int contentWidth;
    private int contentHeight;
    private ScaleCallbacks zoomListener;
    private boolean swiping;
    private float swipeOffset;
    private Animator transition;

    public ScaleGestureLayout(Context context) {
        this(context, null);
    }

    public ScaleGestureLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScaleGestureLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        gestureController = new GestureController(context, this);
        gestureController.enabled = true;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTransitionEnabled(boolean enabled) {
        transitionEnabled = enabled;
    }

    /**
     * The size of what the child shows, used to fit it into the thumbnail's rect. Until it is set
     * the layout's own size is used.
     */
    public void setContentSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
    }

    public void setZoomListener(ScaleCallbacks listener) {
        zoomListener = listener;
    }

    /**
     * Ends a running transition and shows the child unzoomed.
     */
    public void reset() {
        if (transition != null) {
            transition.cancel();
            transition = null;
        }
        swiping = false;
        swipeOffset = 0.0f;
        applyMatrix(new Matrix());
    }

    /**
     * Enter transition: from the thumbnail at screenRect to the whole layout.
     */
    public void transitionTo(Rect screenRect, Rect visibleRect, float startRadius, int[] offsets,
                             MatrixProvider matrixProvider, TransitionConfig config) {
        startTransition(screenRect, visibleRect, startRadius, offsets, matrixProvider, config, null);
    }

    /**
     * Exit transition: from the child as it is now back to the thumbnail at screenRect; action
     * runs when it ends, or at once when there is nothing to animate.
     */
    public void transitionTo(Rect screenRect, Rect visibleRect, float startRadius, int[] offsets,
                             MatrixProvider matrixProvider, TransitionConfig config, Function0<Unit> action) {
        startTransition(screenRect, visibleRect, startRadius, offsets, matrixProvider, config,
                action != null ? action : () -> Unit.INSTANCE);
    }

    private void startTransition(final Rect screenRect, final Rect visibleRect, final float startRadius,
                                 final int[] offsets, final MatrixProvider matrixProvider,
                                 final TransitionConfig config, final Function0<Unit> exitAction) {
        final boolean exit = exitAction != null;
        if (!transitionEnabled || screenRect == null || getChildCount() == 0) {
            if (exit) {
                exitAction.invoke();
            }
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet: the rects can only be mapped once the layout has a size.
            post(() -> startTransition(screenRect, visibleRect, startRadius, offsets, matrixProvider, config, exitAction));
            return;
        }
        if (transition != null) {
            transition.cancel();
        }
        Rect target = toLocal(screenRect, true, offsets);
        Rect clip = visibleRect != null ? toLocal(visibleRect, false, offsets) : new Rect(target);
        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        Rect content = new Rect(0, 0, contentWidth > 0 ? contentWidth : getWidth(), contentHeight > 0 ? contentHeight : getHeight());
        Matrix thumbMatrix = GestureAnimations.computeFitMatrix(target, getWidth(), getHeight(), content,
                matrixProvider != null ? matrixProvider : new FitCenterMatrixProvider());
        Matrix from = exit ? new Matrix(matrix) : thumbMatrix;
        Matrix to = exit ? thumbMatrix : new Matrix();
        AnimatorSet set = GestureAnimations.createTransformAnimator(from, to, bounds,
                config != null ? config : new TransitionConfig(), m -> {
                    applyMatrix(m);
                    return Unit.INSTANCE;
                });
        Animator clipAnimator = createTransitionAnimator(clip, target, startRadius, exit);
        clipAnimator.setDuration(set.getChildAnimations().get(0).getDuration());
        AnimatorSet all = new AnimatorSet();
        all.playTogether(set, clipAnimator);
        all.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (transition == animation) {
                    transition = null;
                }
                if (exit) {
                    exitAction.invoke();
                } else if (!cancelled) {
                    applyMatrix(new Matrix());
                }
            }
        });
        transition = all;
        all.start();
    }

    /**
     * Moves a rect given on screen (or in the window) into this layout's coordinates.
     */
    private Rect toLocal(Rect rect, boolean onScreen, int[] offsets) {
        int[] location = new int[2];
        if (onScreen) {
            getLocationOnScreen(location);
        } else {
            getLocationInWindow(location);
        }
        Rect local = new Rect(rect);
        local.offset(-location[0], -location[1]);
        if (offsets != null && offsets.length >= 2) {
            local.offset(offsets[0], offsets[1]);
        }
        return local;
    }

    private void applyMatrix(Matrix m) {
        if (m != matrix) {
            matrix.set(m);
        }
        matrix.getValues(values);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            child.setPivotX(0.0f);
            child.setPivotY(0.0f);
            child.setScaleX(values[Matrix.MSCALE_X]);
            child.setScaleY(values[Matrix.MSCALE_Y]);
            child.setTranslationX(values[Matrix.MTRANS_X]);
            child.setTranslationY(values[Matrix.MTRANS_Y]);
        }
    }

    private float currentScale() {
        return ScaleCalculator.INSTANCE.getScale(matrix);
    }

    private boolean isZoomed() {
        return !swiping && currentScale() > 1.01f;
    }

    /**
     * Keeps a zoomed child covering the layout, so no empty border shows while panning.
     */
    private void clampTranslation() {
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        float dx = Math.max(minX, Math.min(0.0f, values[Matrix.MTRANS_X])) - values[Matrix.MTRANS_X];
        float dy = Math.max(minY, Math.min(0.0f, values[Matrix.MTRANS_Y])) - values[Matrix.MTRANS_Y];
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestureController.onTouch(this, event);
        return transition != null || swiping || isZoomed() || event.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event has already been seen by onInterceptTouchEvent.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            gestureController.onTouch(this, event);
        }
        int action = event.getActionMasked();
        if (swiping && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            finishSwipe(action == MotionEvent.ACTION_UP && Math.abs(swipeOffset) > getHeight() / 4.0f);
        }
        return true;
    }

    private void updateSwipe(float offsetX, float offsetY) {
        swipeOffset = offsetY;
        RectF bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        float scale = ScaleCalculator.INSTANCE.computeDismissScale(DISMISS_SCALE, bounds, offsetY);
        Matrix m = new Matrix();
        m.setScale(scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
        m.postTranslate(offsetX, offsetY);
        applyMatrix(m);
        if (zoomListener != null) {
            zoomListener.onSwipeUpdate(ScaleCalculator.INSTANCE.computeFadeProgress(bounds, offsetY));
        }
    }

    /**
     * A drag released far enough ends the swipe (the owner dismisses); a shorter one puts the
     * child back.
     */
    private void finishSwipe(boolean dismissed) {
        swiping = false;
        if (dismissed) {
            if (zoomListener != null) {
                zoomListener.onSwipeEnd();
            }
            return;
        }
        swipeOffset = 0.0f;
        applyMatrix(new Matrix());
        if (zoomListener != null) {
            zoomListener.onSwipeUpdate(1.0f);
            zoomListener.onSwipeCancel();
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        if (transition != null || swiping) {
            return false;
        }
        Matrix m = new Matrix();
        if (!isZoomed()) {
            m.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, motionEvent.getX(), motionEvent.getY());
        }
        matrix.set(m);
        clampTranslation();
        applyMatrix(matrix);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        if (swiping && Math.abs(velocityY) > FLING_VELOCITY) {
            swiping = false;
            if (zoomListener != null) {
                zoomListener.onSwipeFling(velocityY);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        performLongClick();
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        if (transition != null || move.getPointerCount() > 1) {
            return false;
        }
        if (isZoomed()) {
            matrix.postTranslate(-distanceX, -distanceY);
            clampTranslation();
            applyMatrix(matrix);
            return true;
        }
        if (down == null) {
            return false;
        }
        float offsetX = move.getX() - down.getX();
        float offsetY = move.getY() - down.getY();
        if (!swiping) {
            // Only a drag that is mostly vertical starts a swipe.
            if (Math.abs(offsetY) <= touchSlop || Math.abs(offsetY) <= Math.abs(offsetX)) {
                return false;
            }
            swiping = true;
            if (zoomListener != null) {
                zoomListener.onSwipeStart();
            }
        }
        updateSwipe(offsetX, offsetY);
        return true;
    }

    @Override
    public void onScaleEnd(TouchEvent touchEvent) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return performClick();
    }

    @Override
    public boolean onTwoFingerBegin(TwoFingerGestureDetector detector) {
        return transition == null && !swiping;
    }

    @Override
    public void onTwoFingerEnd(TwoFingerGestureDetector detector) {
        if (currentScale() < 1.0f) {
            applyMatrix(new Matrix());
        }
    }

    @Override
    public boolean onTwoFingerUpdate(TwoFingerGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float scale = currentScale();
        // The zoom stays between 1 and MAX_SCALE.
        float target = Math.max(1.0f, Math.min(MAX_SCALE, scale * factor));
        if (scale > 0.0f && target != scale) {
            float step = target / scale;
            matrix.postScale(step, step, detector.focusX, detector.focusY);
            clampTranslation();
            applyMatrix(matrix);
        }
        return true;
    }
}
