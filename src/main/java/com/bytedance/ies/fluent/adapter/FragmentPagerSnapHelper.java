/*
 * Snaps a RecyclerView to one page at a time by choosing the child whose center is nearest the
 * container center along the scrolling axis, and it passes over children whose id is
 * filter_header_view. findSnapView handles a settled layout, while findTargetSnapPosition picks
 * the page after a fling from the sign of the fling and the children on each side of the center.
 * Both get their measurements from an OrientationHelper that is cached per axis. If a layout
 * manager can scroll both ways, vertical scrolling is used.
 */
package com.bytedance.ies.fluent.adapter;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;

public final class FragmentPagerSnapHelper extends androidx.recyclerview.widget.PagerSnapHelper {
    /**
     * Cached per axis and rebuilt when a different layout manager is passed in, because a helper
     * only measures the manager it was made for. Either one is null until its axis is first used.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    private final OrientationHelper getHelperForLayout(RecyclerView.LayoutManager layoutManager) {
        // Returns null when the layout manager scrolls neither way, and findTargetSnapPosition
        // turns that into -1.
        return layoutManager.canScrollVertically() ? getVerticalHelper(layoutManager)
                : layoutManager.canScrollHorizontally() ? getHorizontalHelper(layoutManager) : null;
    }

    private final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.verticalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    private final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.horizontalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    /**
     * Asks for the scroll direction toward the last item, where a negative x or y means positions
     * grow toward the start. Without a ScrollVectorProvider or a vector, the layout counts as not
     * reversed.
     */
    private final boolean isReverseLayout(RecyclerView.LayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider provider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vector = provider.computeScrollVectorForPosition(itemCount - 1);
            if (vector != null) {
                return vector.x < 0.0F || vector.y < 0.0F;
            }
        }
        return false;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    private final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        View closestChild = null;
        if (childCount == 0) {
            return null;
        }
        // The container center in pixels: for example, a start padding of 0 and a total space of
        // 1000 give 500.
        int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            // views with this id are never snapped to
            if (child == null || child.getId() != R.id.filter_header_view) {
                int absDistance = Math.abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center);
                if (absDistance < absClosest) {
                    closestChild = child;
                    absClosest = absDistance;
                }
            }
        }
        return closestChild;
    }

    private final boolean isForwardFling(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
    }

    private final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView,
            OrientationHelper helper) {
        // The signed distance is negative when the child's center lies before the container
        // center. A child starting at 200 with size 600 in a 1000 space gives 200+300-500 = 0.
        return helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2 - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        OrientationHelper helper = getHelperForLayout(layoutManager);
        if (helper == null) {
            return -1;
        }
        int distanceBefore = Integer.MIN_VALUE;
        int distanceAfter = Integer.MAX_VALUE;
        View closestChildBeforeCenter = null;
        View closestChildAfterCenter = null;
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null && child.getId() != R.id.filter_header_view) {
                int distance = distanceToCenter(layoutManager, child, helper);
                // A child at distance 0 fills both slots, so a fling in either direction lands on
                // the centered page.
                if (distance <= 0 && distance > distanceBefore) {
                    closestChildBeforeCenter = child;
                    distanceBefore = distance;
                }
                if (distance >= 0 && distance < distanceAfter) {
                    closestChildAfterCenter = child;
                    distanceAfter = distance;
                }
            }
        }
        // Horizontal layouts read only velocityX and all others read only velocityY, and a
        // velocity of zero counts as backward.
        boolean forwardDirection = isForwardFling(layoutManager, velocityX, velocityY);
        if (forwardDirection && closestChildAfterCenter != null) {
            return layoutManager.getPosition(closestChildAfterCenter);
        }
        if (!forwardDirection && closestChildBeforeCenter != null) {
            return layoutManager.getPosition(closestChildBeforeCenter);
        }
        // No child lies on the fling side of the center, so the snap steps one position away from
        // the child on the other side.
        View visibleView = forwardDirection ? closestChildBeforeCenter : closestChildAfterCenter;
        if (visibleView == null) {
            return -1;
        }
        int position = layoutManager.getPosition(visibleView);
        // In a normal layout, forward adds 1 and backward subtracts 1, and a reverse layout swaps
        // the two. For example, a forward fling from position 5 gives 6, and any result outside
        // 0..itemCount-1 becomes -1.
        int snapToPosition = (isReverseLayout(layoutManager) == forwardDirection ? -1 : 1) + position;
        return snapToPosition < 0 || snapToPosition >= itemCount ? -1 : snapToPosition;
    }
}
