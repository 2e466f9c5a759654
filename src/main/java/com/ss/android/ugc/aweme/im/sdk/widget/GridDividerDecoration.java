/*
 * Draws the theme's list-divider drawable beside and below each visible child of a grid
 * RecyclerView, and reserves room for it in item offsets. The divider is read once from the
 * context theme and then used by the offset pass and both draw passes, so its intrinsic width and
 * height set both the gap size and the painted strip size. getItemOffsets uses the span count and
 * the last-row and last-column checks to drop the bottom or right gap for edge items, while onDraw
 * paints a strip under and to the right of every child. Each method first passes its arguments to
 * PatchProxy and skips its own body when the result reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used by every offset and draw method; its intrinsic width is the vertical strip's thickness
     * and its intrinsic height is the horizontal strip's thickness.
     */
    public Drawable divider;
    public static final int[] LIST_DIVIDER_ATTRS = {android.R.attr.listDivider};
    public static ChangeQuickRedirect redirect;

    public GridDividerDecoration(Context context) {
        // Index 0 below matches the single attribute in LIST_DIVIDER_ATTRS, and the typed array is
        // recycled once the drawable has been read.
        TypedArray typedArray = context.obtainStyledAttributes(LIST_DIVIDER_ATTRS);
        this.divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    private int getSpanCount(RecyclerView recyclerView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView}, this, redirect, false, 30367);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Stays -1 when the layout manager is neither kind of grid, including when none is set.
        int i = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            i = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            i = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return i;
    }

    /**
     * For each child the strip spans from the left margin to one divider width past the right
     * margin, so it reaches under the vertical strip at the child's right; its top is the bottom
     * margin. Example: left 10, right 110, bottom 50, margins 0, divider 2 by 2 gives bounds (10,
     * 50, 112, 52).
     */
    public void drawHorizontalDividers(Canvas canvas, RecyclerView recyclerView) {
        if (!PatchProxy.proxy(new Object[]{canvas, recyclerView}, this, redirect, false, 30366).isSupported) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int left = (childAt.getLeft() - layoutParams.leftMargin) + 0;
                int right = 0 + childAt.getRight() + layoutParams.rightMargin + this.divider.getIntrinsicWidth();
                int bottom = (childAt.getBottom() + layoutParams.bottomMargin) - 0;
                this.divider.setBounds(left, bottom, right, bottom + this.divider.getIntrinsicHeight());
                this.divider.draw(canvas);
            }
        }
    }

    /**
     * The strip starts at the child's right margin and runs from the top margin to the bottom
     * margin, one intrinsic width wide. Example: top 0, bottom 50, right 110, divider width 2
     * gives bounds (110, 0, 112, 50).
     */
    public void drawVerticalDividers(Canvas canvas, RecyclerView recyclerView) {
        if (!PatchProxy.proxy(new Object[]{canvas, recyclerView}, this, redirect, false, 30364).isSupported) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int top = childAt.getTop() - layoutParams.topMargin;
                int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                int right = (childAt.getRight() + layoutParams.rightMargin) - 0;
                this.divider.setBounds(right, top, right + this.divider.getIntrinsicWidth(), bottom);
                this.divider.draw(canvas);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the strips show only in the gaps that
        // getItemOffsets reserves.
        if (!PatchProxy.proxy(new Object[]{canvas, recyclerView, state}, this, redirect, false, 30365).isSupported) {
            drawHorizontalDividers(canvas, recyclerView);
            drawVerticalDividers(canvas, recyclerView);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, int itemPosition, RecyclerView recyclerView) {
        if (!PatchProxy.proxy(new Object[]{rect, Integer.valueOf(itemPosition), recyclerView}, this, redirect, false, 30368).isSupported) {
            // The last-row check runs first, so an item in both the last row and the last column
            // gets only a right gap. Example with a grid of 3 spans and 7 items: position 6 gets
            // only a right gap, position 2 only a bottom gap, and position 0 both.
            int spanCount = getSpanCount(recyclerView);
            int itemCount = recyclerView.getAdapter().getItemCount();
            if (isLastRow(recyclerView, itemPosition, spanCount, itemCount)) {
                rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
            } else if (isLastColumn(recyclerView, itemPosition, spanCount, itemCount)) {
                rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            } else {
                rect.set(0, 0, this.divider.getIntrinsicWidth(), this.divider.getIntrinsicHeight());
            }
        }
    }

    // Orientation 1 of a staggered grid is vertical; other layout managers never match.
    private boolean isLastColumn(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(position), Integer.valueOf(spanCount), Integer.valueOf(itemCount)}, this, redirect, false, 30369);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans this matches positions 2, 5, 8 and so on, which counts one span per
            // item.
            if ((position + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == 1) {
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            } else if (position >= itemCount - (itemCount % spanCount)) {
                return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(position), Integer.valueOf(spanCount), Integer.valueOf(itemCount)}, this, redirect, false, 30370);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Items at or past the start of the trailing row, partial or full, count as last.
            // Example: 7 items in 3 spans gives 7 - 1 = 6, so only position 6.
            int lastRowCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
            if (position >= itemCount - lastRowCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == 1) {
                // The vertical staggered grid uses the remainder formula for its last row, the
                // same one the horizontal case applies to its last column.
                if (position >= itemCount - (itemCount % spanCount)) {
                    return true;
                }
            } else if ((position + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }
}
