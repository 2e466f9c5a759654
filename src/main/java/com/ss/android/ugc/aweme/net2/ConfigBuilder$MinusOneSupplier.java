/*
 * Shared stateless supplier that always returns -1; ConfigBuilder uses its single INSTANCE as the
 * default retry supplier.
 */
package com.ss.android.ugc.aweme.net2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigBuilder$MinusOneSupplier extends Lambda implements Function0 {
   public static final ConfigBuilder$MinusOneSupplier INSTANCE;

   static {
      INSTANCE = new ConfigBuilder$MinusOneSupplier();
   }

   @Override
   public Object invoke() {
      // Boxes the int result to satisfy the Object return type of Function0.
      return this.value();
   }

   public ConfigBuilder$MinusOneSupplier() {
      super(0);
   }

   public final int value() {
      return -1;
   }
}
