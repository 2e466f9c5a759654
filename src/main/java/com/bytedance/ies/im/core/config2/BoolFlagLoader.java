/*
 * Lazy-holder loader for BoolFlagConfig: it asks ExperimentManager for the boolean keyed by that
 * class and boxes it as the Function0 result.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoolFlagLoader extends Lambda<Boolean> implements Function0<Boolean> {
  public static final BoolFlagLoader INSTANCE = new BoolFlagLoader();
  
  public BoolFlagLoader() {
    super(0);
  }
  
  public final boolean loadValue() {
    return ExperimentManager.getInstance().getBooleanValue(BoolFlagConfig.class);
  }
  
  @Override
  public Boolean invoke() {
    return Boolean.valueOf(loadValue());
  }
}
