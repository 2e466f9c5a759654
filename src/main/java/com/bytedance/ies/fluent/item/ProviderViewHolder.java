/*
 * Plain RecyclerView holder that keeps the FluentList given at creation in a final field so
 * subclasses can reach the list configuration from the item view.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;

import kotlin.Metadata;

@Metadata
public class ProviderViewHolder<Item> extends RecyclerView.ViewHolder {
  public final FluentList<Item, ?, ?> provider;

  public ProviderViewHolder(View view, FluentList<Item, ?, ?> fluentList) {
    super(view);
    this.provider = fluentList;
  }
}
