/*
 * Click listener for an item holder that passes the holder's bound item and its adapter position
 * to the holder's click callback, after the throttling done by the superclass.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.views.ThrottledClickListener;

import kotlin.Metadata;

@Metadata
public final class ItemClickListener<DATA> extends ThrottledClickListener {
  public final ItemViewHolder<DATA> owner;
  public final RecyclerView.ViewHolder holder;

  @Override
  public void onDebouncedClick(View v) {
    // Read at click time, so the position is current even if items moved after binding.
    int position = holder.getAdapterPosition();
    // -1: the holder is not bound to an adapter position
    if (position == -1) {
      return;
    }

    DATA item = owner.item;
    // The item is null until the first bind, and then the click is dropped.
    if (item != null) {
      owner.clickListener.invoke(item, position);
    }
  }

  public ItemClickListener(RecyclerView.ViewHolder holder, long delayMillis, ItemViewHolder<DATA> owner) {
    super(delayMillis);
    this.holder = holder;
    this.owner = owner;
  }
}
