/*
 * Singleton wrapper for a boolean experiment value; BoolValueLoader fetches it on the first
 * isValue call, and the Kotlin lazy holder then returns that cached result on every later call.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BoolValueConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoolValueConfig.class), "value", "getValue()Z")) };
  
  public static final BoolValueConfig INSTANCE = new BoolValueConfig();
  
  public static final Lazy lazyValue;
  
  static {
    lazyValue = LazyKt.lazy(BoolValueLoader.INSTANCE);
  }
  
  public final boolean isValue() {
    return ((Boolean)lazyValue.getValue()).booleanValue();
  }
}
