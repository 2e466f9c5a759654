/*
 * Caches the boolean setting that EnableOptLoader reads from AbSettingsManager. The static
 * getEnableOpt forces the load on its first call, and the annotated enableOpt constant is not what
 * it returns.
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
public final class EnableOptConfig {
   @AbSwitch
   public static final boolean enableOpt = true;
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)EnableOptLoader.INSTANCE);
   /**
    * A single-entry array holding a reflective reference to the enableOpt property that the lazy
    * delegate backs.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnableOptConfig.class), "enableOpt", "getEnableOpt()Z"))};
   public static final EnableOptConfig INSTANCE = new EnableOptConfig();

   /**
    * Later calls return the cached result even if the stored setting changes.
    */
   public static final boolean getEnableOpt() {
      return ((Boolean)lazyValue$delegate.getValue()).booleanValue();
   }
}
