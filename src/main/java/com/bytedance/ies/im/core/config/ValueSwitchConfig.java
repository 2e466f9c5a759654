/*
 * Caches one boolean that ValueSwitchLoader loads from AbSettingsManager, read through the
 * instance getter getValue on INSTANCE. The annotated value constant of true shares the name but
 * is not what getValue returns.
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
public final class ValueSwitchConfig {
   @AbSwitch
   public static final boolean value = true;
   /**
    * The loader runs once, on the first getValue, and a throw there propagates to that caller.
    */
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)ValueSwitchLoader.INSTANCE);
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ValueSwitchConfig.class), "value", "getValue()Z"))};
   public static final ValueSwitchConfig INSTANCE = new ValueSwitchConfig();

   public final boolean getValue() {
      return ((Boolean)lazyValue$delegate.getValue()).booleanValue();
   }
}
