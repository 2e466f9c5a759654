/*
 * Forwards list updates to a RecyclerView adapter, shifting each list position through the span
 * provider's getSpanSize so that data rows account for any extra slot before them. Counts and
 * payloads pass through unchanged.
 */
package com.bytedance.ies.fluent.adapter;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class WrappedListUpdateCallback implements ListUpdateCallback {
    public final RecyclerView.Adapter<?> adapter;
    public final GridSpanProvider itemProvider;

    @Override
    public final void onInserted(int i, int i2) {
        // Example: with a leading header slot, inserting 3 items at list index 0 is notified at
        // adapter positions 1 to 3.
        this.adapter.notifyItemRangeInserted(this.itemProvider.getSpanSize(i), i2);
    }

    @Override
    public final void onRemoved(int i, int i2) {
        this.adapter.notifyItemRangeRemoved(this.itemProvider.getSpanSize(i), i2);
    }

    @Override
    public final void onMoved(int i, int i2) {
        // Both the source and the target are shifted, so a move stays among the data rows.
        this.adapter.notifyItemMoved(this.itemProvider.getSpanSize(i), this.itemProvider.getSpanSize(i2));
    }

    @Override
    public final void onChanged(int i, int i2, Object obj) {
        this.adapter.notifyItemRangeChanged(this.itemProvider.getSpanSize(i), i2, obj);
    }

    public WrappedListUpdateCallback(RecyclerView.Adapter<?> adapter, GridSpanProvider gridSpanProvider) {
        this.adapter = adapter;
        this.itemProvider = gridSpanProvider;
    }
}
