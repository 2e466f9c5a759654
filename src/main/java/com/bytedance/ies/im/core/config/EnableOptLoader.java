/*
 * The function EnableOptConfig's lazy delegate invokes; it reads the boolean stored under
 * EnableOptConfig's class key in AbSettingsManager.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnableOptLoader extends Lambda implements Function0 {
   public static final EnableOptLoader INSTANCE = new EnableOptLoader();

   public EnableOptLoader() {
      super(0);
   }

   public final boolean loadEnableOpt() {
      return AbSettingsManager.getInstance().getBoolean(EnableOptConfig.class);
   }

   /**
    * Boxes the returned boolean to satisfy Function0.
    */
   @Override
   public Object invoke() {
      return this.loadEnableOpt();
   }
}
