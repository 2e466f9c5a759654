/*
 * Shared stateless supplier that always returns 10; ConfigBuilder uses its single INSTANCE as the
 * default timeout supplier.
 */
package com.ss.android.ugc.aweme.net2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigBuilder$TenSupplier extends Lambda implements Function0 {
   public static final ConfigBuilder$TenSupplier INSTANCE;

   static {
      INSTANCE = new ConfigBuilder$TenSupplier();
   }

   @Override
   public Object invoke() {
      // Boxes the int result for the Function0 contract.
      return this.value();
   }

   public ConfigBuilder$TenSupplier() {
      super(0);
   }

   public final int value() {
      return 10;
   }
}
