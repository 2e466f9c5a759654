/*
 * Reads the FeatureEnabledConfig switch from AbTestClient when the lazy delegate first asks for
 * it.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FeatureEnabledLoader extends Lambda implements Function0 {
   public static final FeatureEnabledLoader INSTANCE = new FeatureEnabledLoader();

   public FeatureEnabledLoader() {
      super(0);
   }

   /**
    * There is no fallback here, so whatever getBoolean returns or throws reaches the caller of
    * getIsEnabled.
    */
   public final boolean loadIsEnabled() {
      return AbTestClient.getInstance().getBoolean(FeatureEnabledConfig.class);
   }

   @Override
   public Object invoke() {
      return this.loadIsEnabled();
   }
}
