/*
 * Measures RecyclerView items and finds the range of visible adapter positions. getVisibleRange
 * picks a strategy from the layout manager's type. For a staggered grid, it uses max and min to
 * fold the per-span positions into a single first and last position.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RecyclerViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Needs a non-empty array: index 0 seeds the running maximum, and an empty array throws
     * ArrayIndexOutOfBoundsException. For example, [7, 8] gives 8.
     */
    public static int max(int[] positions) {
        int i = positions[0];
        for (int max : positions) {
            i = Math.max(max, i);
        }
        return i;
    }

    /**
     * Same precondition as max; [5, 2, 9] gives 2.
     */
    public static int min(int[] positions) {
        int i = positions[0];
        for (int min : positions) {
            i = Math.min(min, i);
        }
        return i;
    }

    /**
     * Returns the item view's bounds in screen coordinates, or null for a null holder. For
     * example, location (10, 200) with a 100 by 50 view gives Rect(10, 200, 110, 250).
     */
    public static Rect getItemRect(RecyclerView.ViewHolder holder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 49549);
        if (proxyResult.isSupported) {
            return (Rect) proxyResult.result;
        }
        if (holder != null) {
            View itemView = holder.itemView;
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);
            Rect rect = new Rect();
            rect.set(location[0], location[1], location[0] + itemView.getWidth(), location[1] + itemView.getHeight());
            return rect;
        }
        return null;
    }

    /**
     * Returns the first and last visible positions as a Pair, which are -1 (NO_POSITION) when
     * nothing is visible. Any other layout manager type, or no layout manager at all, makes it
     * throw RuntimeException.
     */
    public static Pair<Integer, Integer> getVisibleRange(RecyclerView recyclerView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recyclerView}, null, changeQuickRedirect, true, 49550);
        if (proxyResult.isSupported) {
            return (Pair) proxyResult.result;
        }
        Pair range;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            range = new Pair(Integer.valueOf(linearLayoutManager.findFirstVisibleItemPosition()), Integer.valueOf(linearLayoutManager.findLastVisibleItemPosition()));
        } else if (layoutManager instanceof GridLayoutManager) {
            LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager;
            range = new Pair(Integer.valueOf(linearLayoutManager2.findFirstVisibleItemPosition()), Integer.valueOf(linearLayoutManager2.findLastVisibleItemPosition()));
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] positions = new int[staggeredGridLayoutManager.getSpanCount()];
            // 同一数组先后用于取每列的末尾位置与起始位置
            staggeredGridLayoutManager.findLastVisibleItemPositions(positions);
            // The maximum must be taken before the next call overwrites the array. With two spans,
            // last positions [7, 8] and first positions [3, 2] give the range (2, 8).
            int maxPosition = max(positions);
            staggeredGridLayoutManager.findFirstVisibleItemPositions(positions);
            range = new Pair(Integer.valueOf(min(positions)), Integer.valueOf(maxPosition));
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager, StaggeredGridLayoutManager");
        }
        return range;
    }
}
