/*
 * Wraps an item view factory for a full-span slot that no data item selects; the adapters pick it
 * up by type for the append (-4) and load-more (-5) rows.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;

@Metadata
public class SpanPlaceholderProvider<T> extends WrappingItemProvider<T> {
  public SpanPlaceholderProvider(ItemViewFactory<T> factory) {
    super(factory);
  }

  @Override
  public boolean matches(T item, int position) {
    return false;
  }

  @Override
  public boolean isFullSpan() {
    return true;
  }
}
