/*
 * Base holder that stores the last bound item and sends throttled clicks on its root view to a
 * callback together with the item and adapter position.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public abstract class ItemViewHolder<DATA> extends RecyclerView.ViewHolder {
  public final Function2<DATA, Integer, Unit> clickListener;

  public DATA item;

  public abstract void onBind(DATA item, int position, boolean isSelected);

  public ItemViewHolder(View view, Function2<? super DATA, ? super Integer, Unit> clickListener) {
    super(view);
    this.clickListener = (Function2<DATA, Integer, Unit>) clickListener;

    // Clicks are throttled with a 400 ms delay. The same holder serves as both the position source
    // and the owner of the item and callback.
    view.setOnClickListener(new ItemClickListener<>(this, 400L, this));
  }

  public void bind(DATA item, int position, boolean isSelected) {
    // onBind runs before the item is stored, so during onBind the field still holds the previous
    // item (null on the first bind).
    onBind(item, position, isSelected);
    this.item = item;
  }
}
