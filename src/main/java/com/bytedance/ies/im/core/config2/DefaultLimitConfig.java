/*
 * Singleton for an integer setting that DefaultLimitLoader reads once from SettingsManager on the
 * first getValue call; a Kotlin lazy holder caches the result after that.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DefaultLimitConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultLimitConfig.class), "value", "getValue()I")) };
  
  public static final DefaultLimitConfig INSTANCE = new DefaultLimitConfig();
  
  @Variant(isDefault = true)
  public static final int defaultValue = 200;
  
  public static final Lazy lazyValue;
  
  static {
    lazyValue = LazyKt.lazy(DefaultLimitLoader.INSTANCE);
  }
  
  public final int getValue() {
    return ((Number)lazyValue.getValue()).intValue();
  }
}
