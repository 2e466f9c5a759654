/*
 * A GridLayoutManager that absorbs some exceptions from RecyclerView layout and vertical
 * scrolling, and slows down smooth scrolling. onAdapterChanged records the current adapter. When
 * layout or vertical scrolling throws a NullPointerException, that adapter is passed to
 * WrapLinearLayoutManager.notifyAdapterSafely for a full refresh on the UI thread. An
 * IndexOutOfBoundsException is swallowed without a refresh.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class WrapGridLayoutManager extends GridLayoutManager {
  /**
   * The last adapter passed to onAdapterChanged; while it is null, no refresh is requested after
   * an exception.
   */
  public RecyclerView.Adapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (PatchProxy.proxy(new Object[]{oldAdapter, newAdapter}, this, changeQuickRedirect, false, 41853).isSupported) {
            return;
        }
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 41854).isSupported) {
            return;
        }
        // An IndexOutOfBoundsException ends this layout pass with no follow-up. A
        // NullPointerException requests a refresh through notifyAdapterSafely instead of calling
        // notifyDataSetChanged here, inside the layout pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {
            RecyclerView.Adapter currentAdapter = adapter;
            if (currentAdapter != null) {
                WrapLinearLayoutManager.notifyAdapterSafely(currentAdapter);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(dy), recycler, state}, this, changeQuickRedirect, false, 41856);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returning 0 on either exception reports that no distance was scrolled for this call.
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            return 0;
        } catch (NullPointerException e) {
            RecyclerView.Adapter currentAdapter = adapter;
            if (currentAdapter != null) {
                WrapLinearLayoutManager.notifyAdapterSafely(currentAdapter);
            }
            return 0;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        if (PatchProxy.proxy(new Object[]{view, state, Integer.valueOf(position)}, this, changeQuickRedirect, false, 41855).isSupported) {
            return;
        }
        // The scroller reads speedFactor each time it computes a duration, so changing the field
        // takes effect from the next computation.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(view.getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int calculateTimeForScrolling(int dx) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(dx)}, this, changeQuickRedirect, false, 41851);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Multiplies the standard duration, so the default of 3.0 makes a scroll take
                // three times as long: 100 ms for a distance becomes 300 ms, truncated to an int.
                return (int) (super.calculateTimeForScrolling(dx) * WrapGridLayoutManager.this.speedFactor);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(targetPosition)}, this, changeQuickRedirect, false, 41852);
                if (result.isSupported) {
                    return (PointF) result.result;
                }
                // The direction toward a target that is not laid out yet comes from this layout
                // manager's own scroll-vector computation.
                return WrapGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public WrapGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public WrapGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Multiplier on the smooth-scroll duration: values above 1 slow the scroll down and values
     * below 1 speed it up.
     */
    public float speedFactor = 3.0f;

}
