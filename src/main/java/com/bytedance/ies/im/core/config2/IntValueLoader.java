/*
 * Lazy-holder loader for IntValueConfig: it asks ExperimentManager for the integer keyed by that
 * class and boxes it as the Function0 result.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntValueLoader extends Lambda<Integer> implements Function0<Integer> {
  public static final IntValueLoader INSTANCE = new IntValueLoader();
  
  public IntValueLoader() {
    super(0);
  }
  
  public final int loadValue() {
    return ExperimentManager.getInstance().getIntValue(IntValueConfig.class);
  }
  
  @Override
  public Integer invoke() {
    return Integer.valueOf(loadValue());
  }
}
