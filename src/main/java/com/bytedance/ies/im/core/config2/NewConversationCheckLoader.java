/*
 * Computes the lazy flag for NewConversationCheckConfig by asking ExperimentManager for the
 * integer keyed by that class and comparing it with the default mode.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewConversationCheckLoader extends Lambda<Boolean> implements Function0<Boolean> {
  public static final NewConversationCheckLoader INSTANCE = new NewConversationCheckLoader();
  
  public NewConversationCheckLoader() {
    super(0);
  }
  
  public final boolean isUseNewConversationCheck() {
    boolean bool;
    // Any value other than the default mode 0 gives true; for example 1 or -3 give true, and only
    // 0 gives false.
    if (ExperimentManager.getInstance().getIntValue(NewConversationCheckConfig.class) != NewConversationCheckConfig.INSTANCE.getDefaultMode()) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public Boolean invoke() {
    return Boolean.valueOf(isUseNewConversationCheck());
  }
}
