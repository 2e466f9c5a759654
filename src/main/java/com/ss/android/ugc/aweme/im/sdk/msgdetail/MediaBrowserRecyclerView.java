/*
 * A RecyclerView that intercepts touch only for a drag along an axis its layout manager can
 * scroll, so children keep gestures that go mostly along the other axis. onInterceptTouchEvent
 * tracks one active pointer and its rounded down position. On each move it compares the distance
 * from that position against touchSlop. The constructors and setScrollingTouchSlop keep touchSlop
 * equal to the ViewConfiguration value for the chosen slop mode.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MediaBrowserRecyclerView extends RecyclerView {
    /**
     * -1 until the first down; a move that arrives before any down finds no pointer index and is
     * not intercepted.
     */
    public int activePointerId = -1;
    /**
     * Down position of the active pointer, rounded to the nearest pixel. Moves do not update it,
     * so the drag distance is measured from the down point.
     */
    public int lastTouchX;
    public int lastTouchY;
    /**
     * Minimum travel in pixels before a move counts as a drag.
     */
    public int touchSlop;
    public static ChangeQuickRedirect quickRedirect;

    // Intercepts a move only once it passes the touch slop in a direction the layout manager can scroll.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean intercept = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 23705);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (motionEvent == null) {
            // A null event goes straight to the superclass.
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            int findPointerIndex;
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                        return super.onInterceptTouchEvent(motionEvent);
                    }
                    // A second finger going down becomes the active pointer, and its position
                    // becomes the new origin for the distance.
                    this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    // Adding 0.5 before the int cast rounds non-negative coordinates; for example,
                    // 10.6 becomes 11 and 10.4 becomes 10.
                    this.lastTouchX = (int) (motionEvent.getX(motionEvent.getActionIndex()) + ((float) 0.5d));
                    this.lastTouchY = (int) (motionEvent.getY(motionEvent.getActionIndex()) + ((float) 0.5d));
                    return super.onInterceptTouchEvent(motionEvent);
                }
                findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                // The active pointer is not in this event, so the move is not intercepted.
                if (findPointerIndex < 0) {
                    return false;
                }
                // State 1 is SCROLL_STATE_DRAGGING; once a drag is under way, the superclass
                // decides as usual.
                if (getScrollState() == 1) {
                    return super.onInterceptTouchEvent(motionEvent);
                }
                int x = (int) (motionEvent.getX(findPointerIndex) + ((float) 0.5d));
                int y = (int) (motionEvent.getY(findPointerIndex) + ((float) 0.5d));
                // From here on, actionMasked holds the horizontal distance dx and findPointerIndex
                // holds the vertical distance dy.
                actionMasked = x - this.lastTouchX;
                findPointerIndex = y - this.lastTouchY;
                LayoutManager layoutManager = getLayoutManager();
                // A layout manager must be set; without one, Intrinsics.throwNpe throws a
                // NullPointerException.
                if (layoutManager == null) {
                    Intrinsics.throwNpe();
                }
                boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
                layoutManager = getLayoutManager();
                if (layoutManager == null) {
                    Intrinsics.throwNpe();
                }
                boolean canScrollVertically = layoutManager.canScrollVertically();
                // Take a horizontal-only layout with touchSlop 8. With dx 12 and dy 20 there is no
                // horizontal drag, because 12 is below 20 and the layout can't scroll vertically,
                // so the gesture stays with the child. With dx 20 and dy 12 it is a horizontal
                // drag. When both axes can scroll, passing the slop on either axis is enough.
                boolean horizontalDrag = canScrollHorizontally && Math.abs(actionMasked) > this.touchSlop
                        && (Math.abs(actionMasked) >= Math.abs(findPointerIndex) || canScrollVertically);
                boolean verticalDrag = canScrollVertically && Math.abs(findPointerIndex) > this.touchSlop
                        && (Math.abs(findPointerIndex) >= Math.abs(actionMasked) || canScrollHorizontally);
                // A qualifying drag is intercepted only if the superclass also intercepts; for
                // moves that don't qualify, the superclass is not called at all.
                if ((verticalDrag || horizontalDrag) && super.onInterceptTouchEvent(motionEvent)) {
                    intercept = true;
                }
                return intercept;
            }
            // A down resets tracking to the first pointer and its rounded position.
            this.activePointerId = motionEvent.getPointerId(0);
            findPointerIndex = (int) (motionEvent.getX() + ((float) 0.5d));
            this.lastTouchX = findPointerIndex;
            this.lastTouchY = (int) (motionEvent.getY() + ((float) 0.5d));
            return super.onInterceptTouchEvent(motionEvent);
        }
    }

    public MediaBrowserRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // touchSlop starts at the default scaled touch slop, which is RecyclerView's default slop
        // mode.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MediaBrowserRecyclerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask marks omitted arguments: bit 2 defaults attributeSet to null and bit 4 defaults
        // the style to 0. For example, the one-argument constructor passes 6 and gets both
        // defaults.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public MediaBrowserRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public MediaBrowserRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Override
    public void setScrollingTouchSlop(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 23706).isSupported) {
            super.setScrollingTouchSlop(i);
            ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
            // Mode 1, the paging mode, uses the paging touch slop; 0 and any other value use the
            // default scaled touch slop. This keeps touchSlop following the mode passed to the
            // superclass.
            if (i != 0) {
                if (i != 1) {
                    this.touchSlop = viewConfiguration.getScaledTouchSlop();
                } else {
                    this.touchSlop = viewConfiguration.getScaledPagingTouchSlop();
                }
            } else {
                this.touchSlop = viewConfiguration.getScaledTouchSlop();
            }
        }
    }
}
