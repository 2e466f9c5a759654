/*
 * Exposes one boolean switch that BoolSwitchLoader reads from AbTestClient and that is then cached
 * for the rest of the process. The annotated true constant sits beside the cached value, but
 * readIsEnabled returns only what the loader produced.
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
public final class BoolSwitchConfig {
   @AbSwitch(
      enabled = true
   )
   public static final boolean isEnabled = true;
   /**
    * Kotlin's lazy without a mode argument is synchronized, so concurrent first reads still run
    * the loader only once.
    */
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)BoolSwitchLoader.INSTANCE);
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoolSwitchConfig.class), "isEnabled", "isEnabled()Z"))};
   public static final BoolSwitchConfig INSTANCE = new BoolSwitchConfig();

   /**
    * The first call triggers the loader; later calls unbox the cached Boolean.
    */
   public static final boolean readIsEnabled() {
      return ((Boolean)lazyValue$delegate.getValue()).booleanValue();
   }
}
