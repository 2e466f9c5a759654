/*
 * Caches the optOfflineMsgPullCost boolean that OptOfflineMsgPullLoader loads from
 * AbSettingsManager. The static getter runs the loader the first time it is called, and the
 * annotated true constant beside it is not what the getter returns.
 */
package com.bytedance.ies.im.core.config;

import com.bytedance.ies.abmock.annotation.AbSwitch;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata
public final class OptOfflineMsgPullConfig {
   @AbSwitch
   public static final boolean optOfflineMsgPullCost = true;
   /**
    * The delegate is created during class initialization, but the loader does not run until the
    * getter is first called.
    */
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)OptOfflineMsgPullLoader.INSTANCE);
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptOfflineMsgPullConfig.class), "optOfflineMsgPullCost", "getOptOfflineMsgPullCost()Z"))};
   public static final OptOfflineMsgPullConfig INSTANCE = new OptOfflineMsgPullConfig();

   public static final boolean getOptOfflineMsgPullCost() {
      return ((Boolean)lazyValue$delegate.getValue()).booleanValue();
   }
}
