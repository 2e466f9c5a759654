/*
 * Exposes a single cached boolean, open, that OpenLoader derives from an int setting. Unlike its
 * siblings it carries no annotated default constant, and the first getOpen call triggers the load.
 */
package com.bytedance.ies.im.core.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata
public final class OpenConfig {
   public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)OpenLoader.INSTANCE);
   public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OpenConfig.class), "open", "getOpen()Z"))};
   public static final OpenConfig INSTANCE = new OpenConfig();

   /**
    * Later calls return the same cached result even if the stored setting changes.
    */
   public final boolean getOpen() {
      return ((Boolean)lazyValue$delegate.getValue()).booleanValue();
   }
}
