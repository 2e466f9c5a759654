/*
 * Shared zero-argument predicate that always yields true; SettingItemBase uses this single
 * instance as its default visibility.
 */
package com.ss.android.ugc.sicily.settingpage.impl.model;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemAlwaysVisible extends Lambda implements Function0 {

  public static final ItemAlwaysVisible instance = new ItemAlwaysVisible();

  public ItemAlwaysVisible() {
    super(0);
  }

  public final boolean isVisible() {
    return true;
  }

  @Override
  public Object invoke() {
    // Boxes the boolean into a Boolean, which SettingGroup.addItem reads with booleanValue.
    return isVisible();
  }
}
