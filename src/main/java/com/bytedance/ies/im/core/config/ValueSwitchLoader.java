/*
 * Reads ValueSwitchConfig's boolean setting from AbSettingsManager when the lazy delegate first
 * needs it.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ValueSwitchLoader extends Lambda implements Function0 {
   public static final ValueSwitchLoader INSTANCE = new ValueSwitchLoader();

   public ValueSwitchLoader() {
      super(0);
   }

   public final boolean loadValue() {
      return AbSettingsManager.getInstance().getBoolean(ValueSwitchConfig.class);
   }

   /**
    * Boxes the boolean into an Object to meet the Function0 signature.
    */
   @Override
   public Object invoke() {
      return this.loadValue();
   }
}
