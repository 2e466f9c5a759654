/*
 * Caches whether the stored int setting matches a reference value held in the mutable static
 * replaceSpWithKeva. The static block sets that field to 1 and then creates the lazy delegate.
 * ReplaceSpLoader later compares the setting against the field, and readReplaceSpWithKeva returns
 * the cached comparison.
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
public final class ReplaceSpConfig {
   /**
    * The field is not final, so a write before the first readReplaceSpWithKeva changes what the
    * loader compares against; a write after that has no effect on the cached result.
    */
   @AbSwitch(
      enabled = true
   )
   public static int replaceSpWithKeva;
   public static final Lazy lazyValue$delegate;
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReplaceSpConfig.class), "getReplaceSPWithKeva", "getGetReplaceSPWithKeva()Z"))};
   public static final ReplaceSpConfig INSTANCE;

   static {
      ReplaceSpConfig config = new ReplaceSpConfig();
      INSTANCE = config;
      replaceSpWithKeva = 1;
      lazyValue$delegate = LazyKt.lazy((Function0)ReplaceSpLoader.INSTANCE);
   }

   public final int getReplaceSpWithKeva() {
      return replaceSpWithKeva;
   }

   /**
    * Returns the comparison made on the first call, for example true when the stored setting was 1
    * and the reference was still 1.
    */
   public static final boolean readReplaceSpWithKeva() {
      return ((Boolean)lazyValue$delegate.getValue()).booleanValue();
   }
}
