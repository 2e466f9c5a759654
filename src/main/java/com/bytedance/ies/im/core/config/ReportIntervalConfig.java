/*
 * Caches a long report interval that ReportIntervalLoader reads from AbSettingsManager. The static
 * block builds INSTANCE and then the lazy delegate, and the static getReportInterval runs the
 * loader on its first call. The three annotated constants, reportInterval at 1000L among them, are
 * not what the getter returns.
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
public final class ReportIntervalConfig {
   @AbSwitch
   public static final long fastReportInterval = 7000L;
   @AbSwitch(
      enabled = true
   )
   public static final long reportInterval = 1000L;
   @AbSwitch
   public static final long slowReportInterval = 15000L;
   public static final Lazy lazyValue$delegate;
   /**
    * A single reflective property reference describing the delegated property this class backs.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReportIntervalConfig.class), "getReportInterval", "getGetReportInterval()J"))};
   public static final ReportIntervalConfig INSTANCE;

   static {
      ReportIntervalConfig config = new ReportIntervalConfig();
      INSTANCE = config;
      lazyValue$delegate = LazyKt.lazy((Function0)ReportIntervalLoader.INSTANCE);
   }

   /**
    * Unboxes through Number, so the loader's Long comes back as a primitive long.
    */
   public static final long getReportInterval() {
      return ((Number)lazyValue$delegate.getValue()).longValue();
   }
}
