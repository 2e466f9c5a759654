/*
 * Exposes a boolean derived from an experiment integer, computed once by
 * NewConversationCheckLoader on the first isUseNewConversationCheck call and cached by a lazy
 * holder. getDefaultMode supplies the baseline that the loader compares against.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NewConversationCheckConfig {
  public static final NewConversationCheckConfig INSTANCE;
  
  @Variant(isDefault = true)
  public static final int defaultMode = 0;
  
  public static final KProperty[] propertyDelegates = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewConversationCheckConfig.class), "useNewConversationCheck", "getUseNewConversationCheck()Z")) };
  
  @Variant
  public static final int defaultLevel = 1;
  
  public static final Lazy lazyUseNewCheck;
  
  static {
    // The loader reads INSTANCE.getDefaultMode(), so INSTANCE must already be set when the lazy
    // value is first read.
    INSTANCE = new NewConversationCheckConfig();
    lazyUseNewCheck = LazyKt.lazy(NewConversationCheckLoader.INSTANCE);
  }
  
  public final int getDefaultMode() {
    return defaultMode;
  }
  
  public final boolean isUseNewConversationCheck() {
    return ((Boolean)lazyUseNewCheck.getValue()).booleanValue();
  }
}
