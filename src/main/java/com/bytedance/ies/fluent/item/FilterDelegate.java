/*
 * Holder provider that selects items with a predicate and renders them as an empty View sized to 0
 * by 0, so matching rows take no room. When no predicate is given, the no-argument constructor
 * supplies AlwaysTrue.
 */
package com.bytedance.ies.fluent.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FilterDelegate<Item> extends BaseFilterDelegate<Item> {

  public final Function1<Item, Boolean> predicate;

  public FilterDelegate(Function1<? super Item, Boolean> predicate) {
    this.predicate = (Function1<Item, Boolean>) predicate;
  }

  // Without an explicit predicate every item matches.
  public FilterDelegate(Function1 predicate, int defaultMask, DefaultConstructorMarker marker) {
    // Bit 1 of defaultMask chooses the default: mask 1 takes AlwaysTrue and ignores the passed
    // predicate, while mask 0 keeps the passed predicate.
    this((defaultMask & 1) != 0 ? AlwaysTrue.INSTANCE : predicate);
  }

  public FilterDelegate() {
    this(null, 1, null);
  }

  // Collapses the item view so that it takes no space in the list.
  @Override
  public void ensureLayoutParams(RecyclerView.ViewHolder viewHolder) {
    View itemView = viewHolder.itemView;
    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
    // A view with no params yet gets fresh ones from the provider's width and height before they
    // are zeroed.
    if (layoutParams == null) {
      layoutParams = new ViewGroup.LayoutParams(getLayoutWidth(), getLayoutHeight());
    }
    // Writes the params back only when the size is not already 0 by 0, since setLayoutParams
    // requests a new layout on every call.
    if (layoutParams.height != 0 || layoutParams.width != 0) {
      layoutParams.height = 0;
      layoutParams.width = 0;
      itemView.setLayoutParams(layoutParams);
    }
  }

  @Override
  public boolean matches(Item item, int i) {
    // Unboxing throws if the predicate returns null.
    return this.predicate.invoke(item).booleanValue();
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<Item, ?, ?> fluentList, int i) {
    Context context = viewGroup.getContext();
    // A bare View with a fixed id serves as the row; nothing is inflated.
    View view = new View(context);
    view.setId(R.id.filter_header_view);
    return new ProviderViewHolder<>(view, fluentList);
  }
}
