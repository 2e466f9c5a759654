/*
 * Base holder provider whose matches reports true for every item and position.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;

@Metadata
public abstract class BaseFilterDelegate<Item> extends HolderProvider<Item> {
  @Override
  public boolean matches(Item item, int i) {
    return true;
  }
}
