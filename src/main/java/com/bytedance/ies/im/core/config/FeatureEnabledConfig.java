/*
 * Follows the same lazy-switch pattern, but its reader getIsEnabled is an instance method, so
 * callers go through INSTANCE. The value comes from AbTestClient through FeatureEnabledLoader, not
 * from the annotated isEnabled constant.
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
public final class FeatureEnabledConfig {
   @AbSwitch(
      enabled = true
   )
   public static final boolean isEnabled = true;
   /**
    * Created during class initialization, while the loader itself waits until getIsEnabled is
    * first called.
    */
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)FeatureEnabledLoader.INSTANCE);
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureEnabledConfig.class), "isEnabled", "isEnabled()Z"))};
   public static final FeatureEnabledConfig INSTANCE = new FeatureEnabledConfig();

   public final boolean getIsEnabled() {
      return ((Boolean)lazyValue$delegate.getValue()).booleanValue();
   }
}
