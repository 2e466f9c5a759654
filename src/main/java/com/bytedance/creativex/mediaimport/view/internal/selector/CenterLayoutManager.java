/*
 * A horizontal LinearLayoutManager whose smooth scrolls end with the target item centered in the
 * list rather than merely brought into view, moving at a speed tied to screen density.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class CenterLayoutManager extends LinearLayoutManager {

    @Metadata
    public final class CenterSmoothScroller extends LinearSmoothScroller {
        // Distance that moves the view's center onto the box's center
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a box from 0 to 1000 and a view from 100 to 300 give 500 - 200 = 300;
            // snapPreference does not affect the result.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel; 200 divided by the dpi makes one inch of travel take 200 ms,
            // for example 0.5 ms per pixel at 400 dpi.
            return 200.0f / ((float) displayMetrics.densityDpi);
        }

        public CenterSmoothScroller(Context context) {
            super(context);
        }
    }

    public CenterLayoutManager(Context context) {
        super(context);
        setOrientation(RecyclerView.HORIZONTAL);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new centering scroller is made for each call, using the RecyclerView's context.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
