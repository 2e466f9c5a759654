/*
 * Spreads horizontalSpacing across the gaps between grid columns so every column gives up the same
 * width, and puts verticalSpacing above each row except the first. Outer edges get no spacing. The
 * column is the adapter position modulo spanCount, with each item counted as one span.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect redirect;

    public final int spanCount;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView,
        RecyclerView.State state) {
        Object[] args = {rect, view, recyclerView, state};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        boolean isFirstRow = true;
        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 30411).isSupported) {
            int position = recyclerView.getChildAdapterPosition(view);
            int span = this.spanCount;
            int column = position % span;
            // Example with horizontalSpacing 10 and 2 spans: column 0 gets left 0 and right 5, and
            // column 1 gets left 5 and right 0, so the single 10-pixel gap is split between them.
            rect.left = (this.horizontalSpacing * column) / span;
            rect.right = this.horizontalSpacing - (((column + 1) * this.horizontalSpacing) / span);
            // Positions below spanCount form the first row, which keeps a top offset of 0.
            if (position >= span) {
                isFirstRow = false;
            }
            if (!isFirstRow) {
                rect.top = this.verticalSpacing;
            }
        }
    }
}
