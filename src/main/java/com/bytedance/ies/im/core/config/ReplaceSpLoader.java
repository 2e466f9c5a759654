/*
 * Converts ReplaceSpConfig's int setting into a boolean by comparing it with that config's
 * reference value.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReplaceSpLoader extends Lambda implements Function0 {
   public static final ReplaceSpLoader INSTANCE = new ReplaceSpLoader();

   public ReplaceSpLoader() {
      super(0);
   }

   public final boolean loadReplaceSpWithKeva() {
      int value = AbSettingsManager.getInstance().getInt(ReplaceSpConfig.class);
      boolean result;
      // Enabled only when the setting matches the configured switch value
      if(value == ReplaceSpConfig.INSTANCE.getReplaceSpWithKeva()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Object invoke() {
      return this.loadReplaceSpWithKeva();
   }
}
