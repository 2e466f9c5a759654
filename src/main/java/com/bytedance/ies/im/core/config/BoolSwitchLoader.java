/*
 * A zero-argument function that asks AbTestClient for the boolean keyed by BoolSwitchConfig's
 * class, run once by that config's lazy delegate.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BoolSwitchLoader extends Lambda implements Function0 {
   public static final BoolSwitchLoader INSTANCE = new BoolSwitchLoader();

   public BoolSwitchLoader() {
      super(0);
   }

   public final boolean loadIsEnabled() {
      return AbTestClient.getInstance().getBoolean(BoolSwitchConfig.class);
   }

   /**
    * Boxes the boolean as an Object so it fits the Function0 contract the lazy delegate calls.
    */
   @Override
   public Object invoke() {
      return this.loadIsEnabled();
   }
}
