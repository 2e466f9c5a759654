/*
 * Singleton for an integer setting read once from SettingsManager through DefaultBatchSizeLoader
 * on the first getValue call, then cached by a Kotlin lazy holder.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DefaultBatchSizeConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultBatchSizeConfig.class), "value", "getValue()I")) };
  
  public static final DefaultBatchSizeConfig INSTANCE = new DefaultBatchSizeConfig();
  
  @Variant(isDefault = true)
  public static final int defaultValue = 1000;
  
  public static final Lazy lazyValue = LazyKt.lazy(DefaultBatchSizeLoader.INSTANCE);
  
  public final int getValue() {
    return ((Number)lazyValue.getValue()).intValue();
  }
}
