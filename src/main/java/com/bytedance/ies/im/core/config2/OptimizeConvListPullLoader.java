/*
 * Loads the object for OptimizeConvListPullConfig from ExperimentManager and always returns a
 * non-null config.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptimizeConvListPullLoader extends Lambda<com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig> implements Function0<com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig> {
  public static final OptimizeConvListPullLoader INSTANCE = new OptimizeConvListPullLoader();
  
  public OptimizeConvListPullLoader() {
    super(0);
  }
  
  public final com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig loadConfig() {
    com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig config;
    // Any Throwable from the lookup or the cast, such as a ClassCastException when the value has
    // another type, falls back to the default config.
    try {
      config = (com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig)ExperimentManager.getInstance().getObjectValue(OptimizeConvListPullConfig.class);
    } catch (Throwable e) {
      config = OptimizeConvListPullConfig.INSTANCE.getDefaultConfig();
    } 
    // A null lookup result is replaced by that same default, so the lazy holder never caches null.
    if (config == null)
      config = OptimizeConvListPullConfig.INSTANCE.getDefaultConfig(); 
    return config;
  }
  
  @Override
  public com.bytedance.ies.im.core.config2.OptimizeConvListPullConfig invoke() {
    return loadConfig();
  }
}
