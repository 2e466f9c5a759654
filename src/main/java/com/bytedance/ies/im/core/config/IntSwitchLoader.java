/*
 * Loads IntSwitchConfig's int setting for its lazy delegate and falls back to a default on
 * failure.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IntSwitchLoader extends Lambda implements Function0 {
   public static final IntSwitchLoader INSTANCE = new IntSwitchLoader();

   public IntSwitchLoader() {
      super(0);
   }

   /**
    * Any Throwable from getInstance or getInt, errors included, is swallowed. The result then
    * becomes IntSwitchConfig's constant 0, and the lazy delegate caches that 0 for the rest of the
    * process.
    */
   public final int loadIsEnable() {
      int value;
      try {
         value = AbSettingsManager.getInstance().getInt(IntSwitchConfig.class);
      } catch (Throwable e) {
         // Fall back to the built-in default when the setting can't be read
         value = IntSwitchConfig.INSTANCE.getIsEnable();
      }

      return value;
   }

   @Override
   public Object invoke() {
      return this.loadIsEnable();
   }
}
