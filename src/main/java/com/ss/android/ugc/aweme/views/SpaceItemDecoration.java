/*
 * Adds startSpace before the first item and endSpace after the last along the list's axis, and
 * leaves middle items with the default offsets. The axis is horizontal only for a
 * LinearLayoutManager with horizontal orientation; any other layout manager is handled as
 * vertical.
 */
package com.ss.android.ugc.aweme.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect quickRedirect;
    public final int startSpace;
    public final int endSpace;

    public SpaceItemDecoration() {
        // Mask 3 sets both default bits, so both spaces are 0 and the decoration adds no space.
        this(0, 0, 3, null);
    }

    public SpaceItemDecoration(int startSpace, int endSpace) {
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    public SpaceItemDecoration(int startSpace, int endSpace, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : startSpace, (mask & 2) != 0 ? 0 : endSpace);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, quickRedirect, false, 41786).isSupported) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter the item count is unknown, so rect is left untouched.
        if (adapter != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                layoutManager = null;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL.
            boolean horizontal = linearLayoutManager != null && linearLayoutManager.getOrientation() == 0;
            int position = recyclerView.getChildAdapterPosition(view);
            if (horizontal) {
                // The first-item check comes first, so a one-item list gets only startSpace even
                // though position 0 is also the last. With 5 items, position 4 gets endSpace on
                // its right edge.
                if (position == 0) {
                    rect.set(this.startSpace, 0, 0, 0);
                } else if (position == adapter.getItemCount() - 1) {
                    rect.set(0, 0, this.endSpace, 0);
                } else {
                    super.getItemOffsets(rect, view, recyclerView, state);
                }
            } else if (position == 0) {
                rect.set(0, this.startSpace, 0, 0);
            } else if (position == adapter.getItemCount() - 1) {
                rect.set(0, 0, 0, this.endSpace);
            } else {
                super.getItemOffsets(rect, view, recyclerView, state);
            }
        }
    }
}
