/*
 * Lazy-holder loader for BoolValueConfig: it reads the boolean that ExperimentManager returns for
 * that class and boxes it as the Function0 result.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoolValueLoader extends Lambda<Boolean> implements Function0<Boolean> {
  public static final BoolValueLoader INSTANCE = new BoolValueLoader();
  
  public BoolValueLoader() {
    super(0);
  }
  
  public final boolean loadValue() {
    return ExperimentManager.getInstance().getBooleanValue(BoolValueConfig.class);
  }
  
  @Override
  public Boolean invoke() {
    return Boolean.valueOf(loadValue());
  }
}
