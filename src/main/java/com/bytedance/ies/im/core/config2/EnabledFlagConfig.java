/*
 * Singleton boolean experiment value, fetched once by EnabledFlagLoader on the first isValue call
 * and then served from a Kotlin lazy holder.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EnabledFlagConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnabledFlagConfig.class), "value", "getValue()Z")) };
  
  public static final EnabledFlagConfig INSTANCE = new EnabledFlagConfig();
  
  @Variant(isDefault = true)
  public static final boolean defaultValue = true;
  
  public static final Lazy lazyValue;
  
  static {
    lazyValue = LazyKt.lazy(EnabledFlagLoader.INSTANCE);
  }
  
  public final boolean isValue() {
    return ((Boolean)lazyValue.getValue()).booleanValue();
  }
}
