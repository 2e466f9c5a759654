/*
 * Adapts a DiffCallback to DiffUtil.ItemCallback, as PagedAdapter's AsyncDifferConfig needs, by
 * passing both item checks straight to it.
 */
package com.bytedance.ies.fluent.adapter;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback<PageItem> extends DiffUtil.ItemCallback<PageItem> {
    public final DiffCallback<PageItem> diffCallback;

    public ItemDiffCallback(DiffCallback<PageItem> diffCallback) {
        this.diffCallback = diffCallback;
    }

    @Override
    public boolean areItemsTheSame(PageItem oldItem, PageItem newItem) {
        return diffCallback.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(PageItem oldItem, PageItem newItem) {
        return diffCallback.areContentsTheSame(oldItem, newItem);
    }
}
