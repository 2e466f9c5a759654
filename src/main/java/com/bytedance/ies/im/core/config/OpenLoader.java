/*
 * Turns OpenConfig's int setting into a boolean for the lazy delegate.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OpenLoader extends Lambda implements Function0 {
   public static final OpenLoader INSTANCE = new OpenLoader();

   public OpenLoader() {
      super(0);
   }

   public final boolean loadOpen() {
      boolean open;
      // Only exactly 1 counts as open: a stored 1 gives true, while 0, 2 or -1 all give false.
      if(AbSettingsManager.getInstance().getInt(OpenConfig.class) == 1) {
         open = true;
      } else {
         open = false;
      }

      return open;
   }

   @Override
   public Object invoke() {
      return this.loadOpen();
   }
}
