/*
 * Item holder with one mutable payload slot, set at construction or by PayloadDelegate on each
 * bind.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;

import com.bytedance.ies.fluent.FluentList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class PayloadHolder<Item> extends ItemHolder<Item> {
  public Item payload;

  public PayloadHolder(View view, FluentList<Item, ?, ?> fluentList, Item item) {
    super(view, fluentList);
    this.payload = item;
  }

  public PayloadHolder(View view, FluentList fluentList, Object obj, int defaultMask, DefaultConstructorMarker marker) {
    // Bit 4 of defaultMask makes the payload default to null; with mask 4 the obj argument is
    // ignored.
    this(view, fluentList, (Item) ((defaultMask & 4) != 0 ? null : obj));
  }
}
