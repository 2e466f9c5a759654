/*
 * Lays out a RecyclerView linearly and replaces its smooth scroll with one whose speed comes from
 * the public millisecondsPerInch field. Each smoothScrollToPosition call builds a new
 * ScaledSmoothScroller, an inner class that reads that field from its enclosing manager and asks
 * the manager for the scroll direction. Hooked methods return the patch proxy result when it
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MVLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Time to scroll one inch; lower values scroll faster, so the default of 5 moves quicker than
     * the usual LinearSmoothScroller pace of 25.
     */
    public float millisecondsPerInch = 5.0f;

    public MVLinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    public class ScaledSmoothScroller extends LinearSmoothScroller {
        public static ChangeQuickRedirect quickRedirect;

        public ScaledSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{displayMetrics}, this, quickRedirect, false, 37304);
            if (result.isSupported) {
                return (Float) result.result;
            }
            // Converts per inch to per pixel: at 480 dpi, 5 / 480 is about 0.0104 ms per pixel,
            // roughly 10 ms for 1000 px.
            return MVLinearLayoutManager.this.millisecondsPerInch / ((float) displayMetrics.densityDpi);
        }

        @Override
        public PointF computeScrollVectorForPosition(int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 37305);
            if (result.isSupported) {
                return (PointF) result.result;
            }
            // Delegates to the manager, which gives the direction toward position i from its
            // current layout.
            return MVLinearLayoutManager.this.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, state, Integer.valueOf(i)}, this, quickRedirect, false, 37306).isSupported) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new ScaledSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }
}
