/*
 * Wraps an ordered list of holder providers gathered by DelegateListBuilder. The builder appends
 * plain providers as given and wraps item view factories in SpanPlaceholderProvider. build()
 * passes the builder's own list, so later additions still show up in the built DelegateList.
 */
package com.bytedance.ies.fluent.item;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DelegateList<Item> {
  public final List<HolderProvider<Item>> delegates;

  public DelegateList(List<HolderProvider<Item>> list) {
    this.delegates = list;
  }

  public DelegateList(List list, DefaultConstructorMarker marker) {
    this(list);
  }

  @Metadata
  public static final class DelegateListBuilder<Item> {
    public final List<HolderProvider<Item>> delegates = new ArrayList();

    public final void add(HolderProvider<Item> holderProvider) {
      this.delegates.add(holderProvider);
    }

    public final void addFactory(ItemViewFactory<Item> itemViewFactory) {
      this.delegates.add(new SpanPlaceholderProvider(itemViewFactory));
    }

    public final DelegateList<Item> build() {
      return new DelegateList<>(this.delegates, null);
    }
  }
}
