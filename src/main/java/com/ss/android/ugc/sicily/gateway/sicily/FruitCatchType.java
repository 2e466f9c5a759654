/*
 * Holds a single constant, CATCH_FRUIT, whose integer code 1 is returned by getValue() and differs
 * from its ordinal 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FruitCatchType {
  CATCH_FRUIT(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  FruitCatchType(int value) {
    this.value = value;
  }
}
