/*
 * Base view holder for share lists. Subclasses implement bind, which ShareItemAdapter calls with
 * the item at the bound position and that position.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public abstract class ShareItemViewHolder<T> extends RecyclerView.ViewHolder {
    public ShareItemViewHolder(View view) {
        super(view);
    }

    public abstract void bind(T item, int position);
}
