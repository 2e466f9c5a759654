/*
 * Snaps a RecyclerView with a LinearLayoutManager so that an item's start edge lines up with the
 * start padding. findSnapView and findTargetSnapPosition both pick the start view through
 * findStartView, which keeps the first visible item when at least half of it shows and otherwise
 * takes the next one. On a fling the target is that item's position, moved by offset positions for
 * a forward fling. calculateDistanceToFinalSnap gives the pixels from the chosen view's start edge
 * to the padding start. Orientation helpers are created on first use and cached in fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class MusicSnapHelper extends SnapHelper {
    public static ChangeQuickRedirect quickRedirect;
    public OrientationHelper horizontalHelper;
    /**
     * How many positions a forward fling moves past the start view.
     */
    public final int offset;
    public OrientationHelper verticalHelper;

    /**
     * Returns -1 when the list is empty or no start view or position is found, so SnapHelper does
     * not take over the fling.
     */
    @Override // androidx.recyclerview.widget.SnapHelper
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager, new Integer(velocityX), new Integer(velocityY)}, this, quickRedirect, false, 60043);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View view = null;
        if (layoutManager.canScrollVertically()) {
            view = findStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            view = findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }
        if (view == null) {
            return -1;
        }
        int position = layoutManager.getPosition(view);
        if (position == -1) {
            return -1;
        }
        // Zero or negative velocity is not forward and keeps the start view; e.g. position 4 with
        // offset 1 gives 5 for velocityX 1200 and 4 for velocityX -800.
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            // Asks for the direction toward the last item.
            PointF vector = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
            // A negative scroll vector means the layout runs in reverse, so moving forward steps back.
            if (vector != null && (vector.x < 0.0f || vector.y < 0.0f)) {
                return forward ? position - this.offset : position;
            }
        }
        return forward ? this.offset + position : position;
    }

    /**
     * Example: decorated start 130 and start padding 16 give 114, so the list scrolls 114 pixels
     * to bring the view's edge to the padding.
     */
    private final int distanceToCenter(View view, OrientationHelper helper) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, helper}, this, quickRedirect, false, 60049);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager, view}, this, quickRedirect, false, 60045);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // An axis the manager cannot scroll keeps 0.
        int[] distances = new int[2];
        distances[0] = 0;
        distances[1] = 0;
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = distanceToCenter(view, getHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = distanceToCenter(view, getVerticalHelper(layoutManager));
        }
        return distances;
    }

    /**
     * Built from the manager passed on the first call, then reused on later calls.
     */
    private final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager}, this, quickRedirect, false, 60048);
        if (proxy.isSupported) {
            return (OrientationHelper) proxy.result;
        }
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper helper = this.horizontalHelper;
        return helper;
    }

    private final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager}, this, quickRedirect, false, 60042);
        if (proxy.isSupported) {
            return (OrientationHelper) proxy.result;
        }
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        OrientationHelper helper = this.verticalHelper;
        return helper;
    }

    /**
     * Vertical scrolling is checked first, matching the order in findTargetSnapPosition.
     */
    @Override // androidx.recyclerview.widget.SnapHelper
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager}, this, quickRedirect, false, 60044);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (layoutManager.canScrollVertically()) {
            return findStartView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Returns null for managers that are not LinearLayoutManager, which disables snapping for
     * them.
     */
    private final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager, helper}, this, quickRedirect, false, 60047);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // When the last item is fully shown, the first visible item is returned as is, so snapping
        // does not pull the list past its end.
        boolean reachedEnd = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        View view = null;
        if (findFirstVisibleItemPosition == -1) {
            return null;
        }
        if (reachedEnd) {
            return layoutManager.findViewByPosition(findFirstVisibleItemPosition);
        }
        View findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
        // Keep the first item if at least half of it is still shown, otherwise snap to the next one.
        if (helper.getDecoratedEnd(findViewByPosition) >= helper.getDecoratedMeasurement(findViewByPosition) / 2 && helper.getDecoratedEnd(findViewByPosition) > 0) {
            view = findViewByPosition;
        } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1) {
            view = layoutManager.findViewByPosition(findFirstVisibleItemPosition + 1);
        }
        return view;
    }

    public MusicSnapHelper(int offset) {
        this.offset = offset;
    }
}
