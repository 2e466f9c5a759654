/*
 * Singleton for an integer setting that ManualCheckLoader reads once from SettingsManager on the
 * first getValue call; the Kotlin lazy holder caches it, so later calls skip the lookup.
 */
package com.bytedance.ies.im.core.config2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ManualCheckConversationConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ManualCheckConversationConfig.class), "manualCheckConversation", "getManualCheckConversation()I")) };
  
  public static final ManualCheckConversationConfig INSTANCE = new ManualCheckConversationConfig();
  
  public static final Lazy lazyValue;
  
  static {
    lazyValue = LazyKt.lazy(ManualCheckLoader.INSTANCE);
  }
  
  public final int getValue() {
    return ((Number)lazyValue.getValue()).intValue();
  }
}
