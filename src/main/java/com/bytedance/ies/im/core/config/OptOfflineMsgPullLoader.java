/*
 * Supplies OptOfflineMsgPullConfig's lazy delegate with the boolean stored under that class in
 * AbSettingsManager.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OptOfflineMsgPullLoader extends Lambda implements Function0 {
   public static final OptOfflineMsgPullLoader INSTANCE = new OptOfflineMsgPullLoader();

   public OptOfflineMsgPullLoader() {
      super(0);
   }

   /**
    * Runs once per process, because the delegate caches whatever this returns.
    */
   public final boolean loadOptOfflineMsgPullCost() {
      return AbSettingsManager.getInstance().getBoolean(OptOfflineMsgPullConfig.class);
   }

   @Override
   public Object invoke() {
      return this.loadOptOfflineMsgPullCost();
   }
}
