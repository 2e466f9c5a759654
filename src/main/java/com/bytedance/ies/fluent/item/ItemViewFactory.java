/*
 * Contract for building a view holder for a list and later binding it; binding receives the whole
 * item list, an int, the holder and the payloads rather than a single item.
 */
package com.bytedance.ies.fluent.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ItemViewFactory<Item> {
  RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<Item, ?, ?> fluentList, int i);

  void bindViewHolder(List<? extends Item> list, int i, RecyclerView.ViewHolder viewHolder, List<Object> payloads);
}
