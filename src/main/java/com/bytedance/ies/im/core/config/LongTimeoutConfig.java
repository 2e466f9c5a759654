/*
 * Holds four annotated long constants and one lazily loaded long. getValue forwards to readValue,
 * which runs LongTimeoutLoader once and caches the long read from AbSettingsManager, so the value
 * constant of 10000L is not what getValue returns.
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
public final class LongTimeoutConfig {
   /**
    * None of these constants, nor value, are read by the code shown here.
    */
   @AbSwitch
   public static final long longTimeoutMs = 120000L;
   @AbSwitch
   public static final long mediumTimeoutMs = 30000L;
   @AbSwitch
   public static final long shortTimeoutMs = 15000L;
   @AbSwitch(
      enabled = true
   )
   public static final long value = 10000L;
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)LongTimeoutLoader.INSTANCE);
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LongTimeoutConfig.class), "value", "getValue()J"))};
   public static final LongTimeoutConfig INSTANCE = new LongTimeoutConfig();

   /**
    * Forwards to the private reader, which holds the only access to the lazy delegate.
    */
   public final long getValue() {
      return this.readValue();
   }

   /**
    * Unboxes the cached Long through Number.
    */
   private final long readValue() {
      return ((Number)lazyValue$delegate.getValue()).longValue();
   }
}
