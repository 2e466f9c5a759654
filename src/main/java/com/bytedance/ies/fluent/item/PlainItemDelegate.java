/*
 * Holder factory that builds a plain ItemHolder for each view; AdapterConfigBuilder wraps it in
 * addStaticDelegate and addDelegate.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;

import com.bytedance.ies.fluent.FluentList;

import kotlin.Metadata;

@Metadata
public class PlainItemDelegate<Item> extends BaseHolderFactory<Item, ItemHolder<Item>> {
  public PlainItemDelegate(int i) {
    super(i);
  }

  @Override
  public ItemHolder<Item> createHolder(View view, FluentList<Item, ?, ?> fluentList) {
    return new ItemHolder<>(view, fluentList);
  }
}
