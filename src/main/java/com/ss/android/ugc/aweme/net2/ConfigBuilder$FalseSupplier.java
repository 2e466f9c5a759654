/*
 * Shared stateless supplier that always returns false; ConfigBuilder uses its single INSTANCE as
 * the default enabled supplier.
 */
package com.ss.android.ugc.aweme.net2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigBuilder$FalseSupplier extends Lambda implements Function0 {
   public static final ConfigBuilder$FalseSupplier INSTANCE;

   static {
      INSTANCE = new ConfigBuilder$FalseSupplier();
   }

   @Override
   public Object invoke() {
      // Boxes the primitive result for the Function0 contract.
      return this.value();
   }

   public ConfigBuilder$FalseSupplier() {
      super(0);
   }

   public final boolean value() {
      return false;
   }
}
