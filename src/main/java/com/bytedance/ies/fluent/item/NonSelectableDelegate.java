/*
 * Wrapping provider whose rows are full span and which reports no item as matching, whatever the
 * item or position.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;

@Metadata
public class NonSelectableDelegate<T> extends WrappingItemProvider<T> {

  protected NonSelectableDelegate(ItemViewFactory<T> delegate) {
    super(delegate);
  }

  @Override
  public boolean isFullSpan() {
    return true;
  }

  @Override
  public boolean matches(T t, int i) {
    return false;
  }
}
