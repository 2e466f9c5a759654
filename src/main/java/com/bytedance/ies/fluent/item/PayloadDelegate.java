/*
 * Holder factory whose holders carry a payload. createHolder routes to createPayloadHolder, which
 * subclasses can override. Each bind stores an entry of the payload list on the holder before the
 * normal binding runs.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public class PayloadDelegate<Item> extends BaseHolderFactory {
  public PayloadDelegate(int i) {
    super(i);
  }

  @Override
  public ItemHolder createHolder(View view, FluentList fluentList) {
    return createPayloadHolder(view, fluentList);
  }

  public PayloadHolder<Item> createPayloadHolder(View view, FluentList<Item, ?, ?> fluentList) {
    // Mask 4 leaves the new holder's payload null.
    return new PayloadHolder<>(view, fluentList, null, 4, null);
  }

  // Keeps the second payload entry, if any, on the holder before binding.
  @Override
  public void bindViewHolder(List list, int i, RecyclerView.ViewHolder viewHolder, List payloads) {
    // Throws ClassCastException if the holder is not a PayloadHolder, so holders must come from
    // createPayloadHolder.
    PayloadHolder<Item> payloadHolder = (PayloadHolder) viewHolder;
    // getOrNull yields null when there are fewer than two payloads, which also clears any value
    // left from an earlier bind.
    payloadHolder.payload = (Item) CollectionsKt.getOrNull(payloads, 1);
    super.bindViewHolder(list, i, viewHolder, payloads);
  }
}
