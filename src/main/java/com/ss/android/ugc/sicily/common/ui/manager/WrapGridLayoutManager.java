/*
 * Extends GridLayoutManager so that it records the current adapter and catches exceptions from
 * layout and vertical scrolling instead of letting them propagate. IndexOutOfBoundsException is
 * dropped silently. NullPointerException is logged under the adapter's class name, and
 * WrapLinearLayoutManager.notifyAdapterSafely is asked to reload all data. smoothScrollToPosition
 * builds a LinearSmoothScroller whose durations are multiplied by speedFactor.
 */
package com.ss.android.ugc.sicily.common.ui.manager;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.LogUtils;

public class WrapGridLayoutManager extends GridLayoutManager {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only by onAdapterChanged; while it is null, a caught NullPointerException is neither
     * logged nor followed by a refresh.
     */
    public RecyclerView.Adapter adapter;
    /**
     * Multiplier on smooth-scroll duration: values above 1 slow scrolling down and values below 1
     * speed it up.
     */
    public float speedFactor = 3.0f;

    public WrapGridLayoutManager(Context context, int i) {
        super(context, i);
    }

    public WrapGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (PatchProxy.proxy(new Object[]{oldAdapter, newAdapter}, this, quickRedirect, false, 48770).isSupported) {
            return;
        }
        super.onAdapterChanged(oldAdapter, newAdapter);
        // Stored after super so that later error handling can name and refresh the adapter now in
        // use.
        this.adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, quickRedirect, false, 48771).isSupported) {
            return;
        }
        try {
            // A failure here ends the layout pass without rethrowing.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException unused) {
        } catch (NullPointerException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                LogUtils.logException(adapter.getClass().getName(), e);
                // The refresh is handed to notifyAdapterSafely, which runs it on the UI thread
                // executor and logs any failure instead of throwing.
                WrapLinearLayoutManager.notifyAdapterSafely(this.adapter);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, state, new Integer(i)}, this, quickRedirect, false, 48772).isSupported) {
            return;
        }
        // Scrolls slower than the default by speedFactor.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public PointF computeScrollVectorForPosition(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 48769);
                // Delegates to the grid so the scroller learns which direction leads to the target
                // position.
                return proxy.isSupported ? (PointF) proxy.result : WrapGridLayoutManager.this.computeScrollVectorForPosition(i);
            }

            @Override
            public int calculateTimeForScrolling(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 48768);
                // Scales super.calculateTimeForScrolling(i) by speedFactor. With the default 3.0, a result of 100 becomes
                // 300, truncated by the int cast.
                return proxy.isSupported ? ((Integer) proxy.result).intValue() : (int) (((float) super.calculateTimeForScrolling(i)) * WrapGridLayoutManager.this.speedFactor);
            }
        };
        // The target must be set before startSmoothScroll, which reads it to begin the scroll.
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), recycler, state}, this, quickRedirect, false, 48773);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            // Returning 0 tells RecyclerView that no distance was consumed, so this scroll step
            // moves nothing.
            return 0;
        } catch (NullPointerException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                LogUtils.logException(adapter.getClass().getName(), e);
                WrapLinearLayoutManager.notifyAdapterSafely(this.adapter);
            }
            return 0;
        }
    }
}
