/*
 * Lazy-holder loader for EnabledFlagConfig: it reads the boolean ExperimentManager returns for
 * that class and boxes it as the Function0 result.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnabledFlagLoader extends Lambda<Boolean> implements Function0<Boolean> {
  public static final EnabledFlagLoader INSTANCE = new EnabledFlagLoader();
  
  public EnabledFlagLoader() {
    super(0);
  }
  
  public final boolean loadValue() {
    return ExperimentManager.getInstance().getBooleanValue(EnabledFlagConfig.class);
  }
  
  @Override
  public Boolean invoke() {
    return Boolean.valueOf(loadValue());
  }
}
