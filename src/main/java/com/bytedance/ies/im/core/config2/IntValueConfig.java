/*
 * Singleton integer experiment value; IntValueLoader fetches it on the first getValue call, and a
 * Kotlin lazy holder returns the cached number on every later call.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class IntValueConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntValueConfig.class), "value", "getValue()I")) };
  
  public static final IntValueConfig INSTANCE = new IntValueConfig();
  
  public static final Lazy lazyValue;
  
  static {
    lazyValue = LazyKt.lazy(IntValueLoader.INSTANCE);
  }
  
  public final int getValue() {
    return ((Number)lazyValue.getValue()).intValue();
  }
}
