/*
 * Shared stateless supplier that always returns null; ConfigBuilder uses its single INSTANCE as
 * the default token supplier.
 */
package com.ss.android.ugc.aweme.net2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigBuilder$NullSupplier extends Lambda implements Function0 {
   public static final ConfigBuilder$NullSupplier INSTANCE;

   static {
      INSTANCE = new ConfigBuilder$NullSupplier();
   }

   @Override
   public Object invoke() {
      return this.value();
   }

   public ConfigBuilder$NullSupplier() {
      super(0);
   }

   /**
    * Declared Void because null is the only value it can return.
    */
   public final Void value() {
      return null;
   }
}
