/*
 * Singleton that yields an OptimizeConvListPullConfig object taken from the experiment manager.
 * OptimizeConvListPullLoader loads it once, and a Kotlin lazy holder caches it. getDefaultConfig
 * returns a fixed instance, built when the class loads, which the loader falls back on.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OptimizeConvListPullConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptimizeConvListPullConfig.class), "value", "getValue()Lcom/bytedance/im/core/client/OptimizeConvListPullConfig;")) };
  
  public static final OptimizeConvListPullConfig INSTANCE = new OptimizeConvListPullConfig();
  
  @Variant(isDefault = true)
  public static final com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig defaultConfig = new com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig();
  
  public static final Lazy lazyConfig;
  
  static {
    lazyConfig = LazyKt.lazy(OptimizeConvListPullLoader.INSTANCE);
  }
  
  public final com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig getConfig() {
    return (com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig)lazyConfig.getValue();
  }
  
  public final com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig getDefaultConfig() {
    return defaultConfig;
  }
}
