/*
 * Sets each grid item's left and right offsets as slices of spacing chosen by its column (adapter
 * position modulo spanCount), so every column gives up the same width. With includeEdge the outer
 * left and right edges, the top of the first row and every bottom get spacing; without it only the
 * gaps between items and rows do. Each item is counted as one span.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GridEdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect redirect;

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridEdgeSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView,
        RecyclerView.State state) {
        Object[] args = {rect, view, recyclerView, state};
        if (!PatchProxy.proxy(args, this, redirect, false, 30412).isSupported) {
            int position = recyclerView.getChildAdapterPosition(view);
            int column = position % this.spanCount;
            if (this.includeEdge) {
                // Example with spacing 12 and 3 spans: columns 0, 1 and 2 get left 12, 8, 4 and
                // right 4, 8, 12, so each column's total is 16.
                rect.left = this.spacing - (((column + 0) * this.spacing) / this.spanCount);
                rect.right = (((column + 0) + 1) * this.spacing) / this.spanCount;
                if (position < this.spanCount) {
                    rect.top = this.spacing;
                }
                rect.bottom = this.spacing;
                return;
            }
            // Example with spacing 12 and 3 spans: columns 0, 1 and 2 get left 0, 4, 8 and right
            // 8, 4, 0, so each column's total is 8.
            rect.left = (this.spacing * column) / this.spanCount;
            rect.right = this.spacing - ((((column + 1) * this.spacing)) / this.spanCount);
            if (position >= this.spanCount) {
                rect.top = this.spacing;
            }
        }
    }
}
