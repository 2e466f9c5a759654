/*
 * Singleton boolean experiment value, fetched once through BoolDefaultLoader on the first isValue
 * call and cached by a Kotlin lazy holder afterwards.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BoolDefaultConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoolDefaultConfig.class), "value", "getValue()Z")) };
  
  public static final BoolDefaultConfig INSTANCE = new BoolDefaultConfig();
  
  /**
   * Tagged as the default variant; isValue never reads this field, because only the loaded result
   * decides.
   */
  @Variant(isDefault = true)
  public static final boolean defaultValue = true;
  
  public static final Lazy lazyValue;
  
  static {
    lazyValue = LazyKt.lazy(BoolDefaultLoader.INSTANCE);
  }
  
  public final boolean isValue() {
    return ((Boolean)lazyValue.getValue()).booleanValue();
  }
}
