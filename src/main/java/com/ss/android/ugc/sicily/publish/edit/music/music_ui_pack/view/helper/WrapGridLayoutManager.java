/*
 * GridLayoutManager that catches IndexOutOfBoundsException and NullPointerException from layout
 * and vertical scrolling so they do not propagate. It tracks the current adapter through
 * onAdapterChanged. On a NullPointerException it logs the adapter class and calls
 * WrapLinearLayoutManager.notifyAdapterLater, which posts a full data refresh to the main thread.
 * smoothScrollToPosition uses its own LinearSmoothScroller that takes scroll direction from this
 * manager.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

public class WrapGridLayoutManager extends GridLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until an adapter is attached, and null again after it is removed; each catch block
     * checks it before logging or refreshing.
     */
    public RecyclerView.Adapter adapter;

    /**
     * Programmatic constructor: span count, orientation and reverse layout are passed to
     * GridLayoutManager.
     */
    public WrapGridLayoutManager(Context context, int i, int i2, boolean z) {
        super(context, i, i2, z);
    }

    /**
     * Constructor used when the manager is declared in XML.
     */
    public WrapGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (PatchProxy.proxy(new Object[]{oldAdapter, newAdapter}, this, changeQuickRedirect, false, 60330).isSupported) {
            return;
        }
        super.onAdapterChanged(oldAdapter, newAdapter);
        // Stored after the superclass has handled the change, so the field follows whichever
        // adapter is current.
        this.adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 60331).isSupported) {
            return;
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            // Only an info line is written and no refresh is scheduled; the pass ends with
            // whatever children were laid out before the exception.
            MusicServiceLocator.getService().provideLogService().logInfo("probe meet a IndexOutOfBoundsException in RecyclerView");
        } catch (NullPointerException e) {
            if (this.adapter != null) {
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + e);
                // Deferred through the main thread because notifyDataSetChanged throws while
                // RecyclerView is computing a layout; the refresh runs after this pass returns.
                WrapLinearLayoutManager.notifyAdapterLater(this.adapter);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, state, new Integer(i)}, this, changeQuickRedirect, false, 60332).isSupported) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Scrolls three times slower than the default
            @Override
            public int calculateTimeForScrolling(int i2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, 60328);
                // Example: a default of 120 ms for the distance becomes 360 ms.
                return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.calculateTimeForScrolling(i2) * 3;
            }

            @Override
            public PointF computeScrollVectorForPosition(int i2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, 60329);
                // Direction comes from this grid manager, which lets the scroller move toward the
                // target position.
                return proxy.isSupported ? (PointF) proxy.result : WrapGridLayoutManager.this.computeScrollVectorForPosition(i2);
            }
        };
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), recycler, state}, this, changeQuickRedirect, false, 60333);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            // Returning 0 reports that nothing was scrolled; this case is not logged.
            return 0;
        } catch (NullPointerException e) {
            if (this.adapter != null) {
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + e);
                WrapLinearLayoutManager.notifyAdapterLater(this.adapter);
            }
            return 0;
        }
    }
}
