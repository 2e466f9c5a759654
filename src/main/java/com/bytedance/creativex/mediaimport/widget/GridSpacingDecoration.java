/*
 * Spaces grid items so that every gap between columns equals spacing, working out each item's left
 * and right share from its column. isReversed also gives the outer edges full spacing. An optional
 * lookup maps adapter positions to the index used for the column and row math, and a positive
 * bottomSpacing sets the bottom of the last row.
 */
package com.bytedance.creativex.mediaimport.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.view.internal.SpanSizeAdapter;

import kotlin.Metadata;

@Metadata
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration implements SpanSizeAdapter {

    public final int bottomSpacing;
    public final boolean isReversed;
    public SpanSizeAdapter.SpanSizeLookup indexMapper;
    public final int spacing;
    public final int spanCount;

    @Override
    public RecyclerView.ItemDecoration getAdapter() {
        return this;
    }

    public SpanSizeAdapter.SpanSizeLookup getIndexMapper() {
        return this.indexMapper;
    }

    @Override
    public void setSpanSizeLookup(SpanSizeAdapter.SpanSizeLookup spanSizeLookup) {
        this.indexMapper = spanSizeLookup;
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean isReversed, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isReversed = isReversed;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        SpanSizeAdapter.SpanSizeLookup mapper = this.getIndexMapper();
        // Without a lookup, the adapter position is used as the index.
        int index = mapper != null ? mapper.getSpanSize(position) : position;
        int spanOffset = index % this.spanCount;
        if (this.isReversed) {
            // Example with spanCount 3 and spacing 12: left/right come out as 12/4, 8/8 and 4/12,
            // so the outer edges get 12 and inner gaps 4+8=12. The first row also gets a top
            // offset, and every row gets a bottom offset.
            outRect.left = this.spacing - spanOffset * this.spacing / this.spanCount;
            outRect.right = (spanOffset + 1) * this.spacing / this.spanCount;
            if (index < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            // Example with spanCount 3 and spacing 12: left/right come out as 0/8, 4/4 and 8/0, so
            // adjacent gaps are 8+4=12. Only rows after the first get a top offset.
            outRect.left = spanOffset * this.spacing / this.spanCount;
            outRect.right = this.spacing - (spanOffset + 1) * this.spacing / this.spanCount;
            if (index >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
        if (this.bottomSpacing > 0) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) return;
            int itemCount = adapter.getItemCount();
            // Example: with 7 items and spanCount 3, lastRowCount is 1, so only index 6 (remaining
            // 0) gets bottomSpacing. With 6 items, lastRowCount becomes 3 and indexes 3, 4 and 5
            // get it. This replaces any bottom set by the reversed branch.
            int remaining = itemCount - 1 - index;
            // 最后一行的数量，整除时为整行
            int lastRowCount = itemCount % this.spanCount;
            if (lastRowCount == 0) {
                lastRowCount = this.spanCount;
            }
            if (remaining < lastRowCount) {
                outRect.bottom = this.bottomSpacing;
            }
        }
    }
}
