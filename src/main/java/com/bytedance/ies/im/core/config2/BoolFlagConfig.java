/*
 * Singleton wrapper for a boolean experiment value keyed by its own class; the first isValue call
 * runs BoolFlagLoader through a Kotlin lazy holder, and later calls reuse that cached result
 * without asking again.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BoolFlagConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoolFlagConfig.class), "value", "getValue()Z")) };
  
  public static final BoolFlagConfig INSTANCE = new BoolFlagConfig();
  
  public static final Lazy lazyValue = LazyKt.lazy(BoolFlagLoader.INSTANCE);
  
  public final boolean isValue() {
    return ((Boolean)lazyValue.getValue()).booleanValue();
  }
}
