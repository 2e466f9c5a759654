/*
 * Base for slot providers that never match a data item, so only fixed view types reach them, and
 * that always take a full grid row.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;

@Metadata
public abstract class FullSpanProvider<T> extends HolderProvider<T> {
  @Override
  public final boolean matches(T item, int position) {
    return false;
  }

  @Override
  public boolean isFullSpan() {
    return true;
  }
}
