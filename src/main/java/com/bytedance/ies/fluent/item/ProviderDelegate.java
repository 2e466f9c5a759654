/*
 * Wrapping provider that reports no item as matching and supplies a fixed layout height.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;

@Metadata
public class ProviderDelegate<T> extends WrappingItemProvider<T> {
  public ProviderDelegate(ItemViewFactory<T> itemViewFactory) {
    super(itemViewFactory);
  }

  @Override
  public boolean matches(T t, int i) {
    return false;
  }

  @Override
  public int getLayoutHeight() {
    // -1 equals ViewGroup.LayoutParams.MATCH_PARENT when this height is used to build layout
    // params.
    return -1;
  }
}
