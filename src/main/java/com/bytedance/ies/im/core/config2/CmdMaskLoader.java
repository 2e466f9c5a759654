/*
 * Produces the mask for CmdMaskConfig by asking ExperimentManager for the integer keyed by that
 * class; the boxed result is cached by the config's lazy holder.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CmdMaskLoader extends Lambda<Integer> implements Function0<Integer> {
  public static final CmdMaskLoader INSTANCE = new CmdMaskLoader();
  
  public CmdMaskLoader() {
    super(0);
  }
  
  public final int loadValue() {
    return ExperimentManager.getInstance().getIntValue(CmdMaskConfig.class);
  }
  
  @Override
  public Integer invoke() {
    return Integer.valueOf(loadValue());
  }
}
