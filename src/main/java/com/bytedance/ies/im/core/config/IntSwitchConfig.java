/*
 * Supplies an int switch in two forms: getIsEnable returns the built-in constant 0, while
 * readIsEnable returns the value loaded once from AbSettingsManager. IntSwitchLoader uses that
 * constant as its fallback when the read fails.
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
public final class IntSwitchConfig {
   @AbSwitch(
      enabled = true
   )
   public static final int isEnable = 0;
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)IntSwitchLoader.INSTANCE);
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntSwitchConfig.class), "isEnable", "isEnable()I"))};
   public static final IntSwitchConfig INSTANCE = new IntSwitchConfig();

   /**
    * Always returns 0, and this is the default the loader returns when the setting read throws.
    */
   public final int getIsEnable() {
      return isEnable;
   }

   /**
    * The first call runs IntSwitchLoader; the boxed result is read as a Number and narrowed to
    * int.
    */
   public static final int readIsEnable() {
      return ((Number)lazyValue$delegate.getValue()).intValue();
   }
}
