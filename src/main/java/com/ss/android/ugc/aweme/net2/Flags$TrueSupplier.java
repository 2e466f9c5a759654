/*
 * Shared stateless supplier that always returns true; Flags uses its single INSTANCE as the
 * default for enabled.
 */
package com.ss.android.ugc.aweme.net2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class Flags$TrueSupplier extends Lambda implements Function0 {
   public static final Flags$TrueSupplier INSTANCE;

   static {
      INSTANCE = new Flags$TrueSupplier();
   }

   @Override
   public Object invoke() {
      // Boxes the primitive result for the Function0 contract.
      return this.value();
   }

   public Flags$TrueSupplier() {
      super(0);
   }

   public final boolean value() {
      return true;
   }
}
