package com.bytedance.ies.fluent.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * SpanLookup that returns the GridLayoutManager spanCount if the viewType of a viewHolder is in the list of full span view types
 */
public class FullSpanLookup<Item> extends GridLayoutManager.SpanSizeLookup {
    public static final Companion Companion = new Companion();
    public GridLayoutManager gridLayoutManager;
    public GridLayoutManager.SpanSizeLookup originalSpanLookup;
    public FluentBaseAdapter<Item> adapter;
    /**
     * Insertion-ordered. setFullSpanTypes changes it on the calling thread; the *Later methods
     * change it on the main thread.
     */
    public final Set<Integer> fullSpanTypes;
    public final Handler mainHandler;

    /**
     * Replaces the whole set at once and requests no relayout.
     */
    public void setFullSpanTypes(List<Integer> spanTypes) {
        fullSpanTypes.clear();
        fullSpanTypes.addAll(spanTypes);
    }

    /**
     * Removes a full span view type on the main thread and requests a new layout.
     * @param viewType The viewType that will be removed later
     */
    public void removeFullSpanTypeLater(int viewType) {
        // Does nothing when the type is not in the set at the time the posted request runs.
        mainHandler.post(() -> {
            if (!fullSpanTypes.remove(viewType)) {
                return;
            }
            RecyclerView recyclerView = adapter.recyclerView;
            if (recyclerView != null) {
                // Span sizes are only re-read during layout, so a relayout is needed for the
                // change to show.
                recyclerView.requestLayout();
            }
        });
    }

    @Override
    public int getSpanSize(int position) {
        // Types in the set take gridLayoutManager.b; all other positions fall back to the original
        // lookup.
        return this.fullSpanTypes.contains(Integer.valueOf(adapter.getItemViewType(position)))
                ? gridLayoutManager.getSpanCount() : originalSpanLookup.getSpanSize(position);
    }

    /**
     * Adds a full span view type on the main thread and requests a new layout.
     * @param viewType The viewType that will be added later
     */
    public void addFullSpanTypeLater(int viewType) {
        if (this.fullSpanTypes.contains(viewType)) {
            return;
        }
        mainHandler.post(() -> {
            fullSpanTypes.add(viewType);
            RecyclerView recyclerView = adapter.recyclerView;
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        });
    }

    public FullSpanLookup(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup originalSpanLookup,
            FluentBaseAdapter<Item> adapter) {
        this.gridLayoutManager = gridLayoutManager;
        this.originalSpanLookup = originalSpanLookup;
        this.adapter = adapter;
        fullSpanTypes = new LinkedHashSet<>();
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so posted add and remove requests run on the main thread.
        mainHandler = new Handler(mainLooper);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
