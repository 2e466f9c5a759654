/*
 * Callback interface through which a holder receives its item, list index and payloads on bind and
 * a recycle notice; the nested defaults make recycling a no-op.
 */
package com.bytedance.ies.fluent.item;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ItemBinder<Item> {
  void onBind(Item item, int position, List<Object> payloads);

  void onRecycle();

  @Metadata
  public final class ItemBinderDefaults {
    public static <Item> void onRecycle(ItemBinder<Item> itemBinder) {
    }
  }
}
