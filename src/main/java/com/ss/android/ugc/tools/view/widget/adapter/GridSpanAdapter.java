/*
 * Base adapter that lets subclasses choose how many grid columns each row spans, and keeps
 * header-typed rows full width in staggered grids. When attached to a RecyclerView using a
 * GridLayoutManager, it installs a SpanSizeLookup that calls back into getSpanSize, which
 * subclasses override. Each time a view is attached under a StaggeredGridLayoutManager, it sets
 * the full-span flag from that row's view type.
 */
package com.ss.android.ugc.tools.view.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public abstract class GridSpanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect redirect;

    /**
     * Default of one column per row; wrappers override this and may delegate to a wrapped
     * GridSpanAdapter.
     */
    public int getSpanSize(int i, GridLayoutManager gridLayoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), gridLayoutManager}, this, redirect, false, 72140);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (!PatchProxy.proxy(new Object[]{recyclerView}, this, redirect, false, 72139).isSupported) {
            super.onAttachedToRecyclerView(recyclerView);
            // The layout manager is read once at attach time, so a grid manager set afterwards, or
            // a non-grid one, gets no lookup from here.
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // route the grid's span lookups to getSpanSize
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public int getSpanSize(int position) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, redirect, false, 72138);
                        if (result.isSupported) {
                            return ((Integer) result.result).intValue();
                        }
                        return GridSpanAdapter.this.getSpanSize(position, (GridLayoutManager) layoutManager);
                    }
                });
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, redirect, false, 72141).isSupported) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                // rows of the header view type span the full width of a staggered grid
                params.setFullSpan(getItemViewType(holder.getLayoutPosition()) == -2147483646);
            }
        }
    }
}
