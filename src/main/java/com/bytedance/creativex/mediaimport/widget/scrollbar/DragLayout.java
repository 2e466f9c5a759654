/*
 * A FrameLayout that the user drags vertically; it moves itself with setY and reports each move to
 * a DragCallback. A down event records the touch Y and, when interceptParent is set, asks
 * ancestors not to intercept the gesture. Each move event shifts the layout by the finger's
 * offset, clamped so the top stays at or below 0 and the bottom within maxBottom. Up or cancel
 * releases the ancestors and ends the drag. viewHeight comes from onSizeChanged, and maxBottom is
 * a public field that is 0 until assigned.
 */
package com.bytedance.creativex.mediaimport.widget.scrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DragLayout extends FrameLayout {
    public boolean dragging;
    public float downY;
    /**
     * Minimum absolute move, in touch-event pixels, before a position change is applied.
     */
    public float dragThreshold = 3.0f;
    public int viewHeight;
    public int maxBottom;
    /**
     * When true, ancestors are blocked from intercepting touches from down until up or cancel.
     */
    public boolean interceptParent = true;
    public DragCallback mTouchCallback;

    @Metadata
    public interface DragCallback {
        void onDrag(float dy, int top, int bottom);

        void onDragEnd();

        void onDragStart();
    }

    public final int getMaxBottom() {
        return this.maxBottom;
    }

    public final void setDragDetectThreshold(float threshold) {
        this.dragThreshold = threshold;
    }

    public final void setTouchCallback(DragCallback callback) {
        this.mTouchCallback = callback;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        DragCallback dragCallback;
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // 1 = up, 3 = cancel
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (this.interceptParent) {
                    requestDisallowInterceptTouchEvent(false);
                }
                this.dragging = false;
                DragCallback endCallback = this.mTouchCallback;
                if (endCallback != null) {
                    endCallback.onDragEnd();
                }
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // 2 = move
                float dy = motionEvent.getY() - this.downY;
                int height = this.viewHeight;
                // getY() includes translation, so top is the proposed position in the parent's
                // coordinates.
                int top = (int) (getY() + dy);
                int bottom = top + height;
                // Keep the view between 0 and maxBottom
                if (top < 0) {
                    // Example: getY 10 and dy -30 give top -20; dy becomes -10 and top becomes 0,
                    // so the callback gets only the distance actually moved.
                    dy -= top;
                    top = 0;
                } else {
                    int limit = this.maxBottom;
                    if (bottom > limit) {
                        // Example: height 100, maxBottom 500 and a proposed top of 450 give bottom
                        // 550; dy is cut by 50 and top becomes 400.
                        dy -= bottom - limit;
                        top = limit - height;
                    }
                }
                // A move smaller than the threshold is dropped unless the clamp puts the view
                // exactly on an edge it is not already on, so the view can still settle flush
                // against the top or bottom.
                if (Math.abs(dy) >= this.dragThreshold || reachesTop(top, dy) || reachesBottom(top, dy)) {
                    setY(top);
                    dragCallback = this.mTouchCallback;
                    if (dragCallback != null) {
                        // The bottom reported is top + viewHeight, which is never more than
                        // maxBottom once clamped.
                        dragCallback.onDrag(dy, top, top + this.viewHeight);
                    }
                }
                return true;
            }
        } else {
            // 0 = down
            this.downY = motionEvent.getY();
            if (this.interceptParent) {
                requestDisallowInterceptTouchEvent(true);
            }
            this.dragging = true;
            DragCallback startCallback = this.mTouchCallback;
            if (startCallback != null) {
                startCallback.onDragStart();
            }
            return true;
        }
        // Other actions, such as extra pointers going down or up, go to FrameLayout's default
        // handling.
        return super.onTouchEvent(motionEvent);
    }

    // Lets a small move through when it snaps the view onto the top edge
    private final boolean reachesTop(int top, float dy) {
        return top == 0 && getY() != ((float) top) && dy < ((float) 0);
    }

    // Lets a small move through when it snaps the view onto the bottom edge
    private final boolean reachesBottom(int top, float dy) {
        return top + this.viewHeight == this.maxBottom && getY() != ((float) top) && dy > ((float) 0);
    }

    public DragLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Default-argument bridge: mask bit 2 replaces attributeSet with null and mask bit 4 replaces
     * defStyleAttr with 0.
     */
    public DragLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
