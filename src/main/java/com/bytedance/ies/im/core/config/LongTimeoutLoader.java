/*
 * Reads the long setting keyed by LongTimeoutConfig's class from AbSettingsManager, called once by
 * that config's lazy delegate.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LongTimeoutLoader extends Lambda implements Function0 {
   public static final LongTimeoutLoader INSTANCE = new LongTimeoutLoader();

   public LongTimeoutLoader() {
      super(0);
   }

   public final long loadValue() {
      return AbSettingsManager.getInstance().getLong(LongTimeoutConfig.class);
   }

   /**
    * Boxes the result to a Long, which LongTimeoutConfig reads back as a Number.
    */
   @Override
   public Object invoke() {
      return this.loadValue();
   }
}
