/*
 * Loads SendMsgCacheParams for SendMsgOptimizeConfig from ExperimentManager and returns the
 * default parameters when the lookup yields null or fails.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendMsgParamsLoader extends Lambda<SendMsgOptimizeConfig.SendMsgCacheParams> implements Function0<SendMsgOptimizeConfig.SendMsgCacheParams> {
  public static final SendMsgParamsLoader INSTANCE = new SendMsgParamsLoader();
  
  public SendMsgParamsLoader() {
    super(0);
  }
  
  public final SendMsgOptimizeConfig.SendMsgCacheParams loadParams() {
    SendMsgOptimizeConfig.SendMsgCacheParams sendMsgCacheParams;
    try {
      Object object = ExperimentManager.getInstance().getObjectValue(SendMsgOptimizeConfig.class);
      // A null value is turned into a thrown TypeCastException so that it lands in the same catch
      // as lookup and cast failures, which all fall back to the default parameters (false, 10).
      if (object != null) {
        sendMsgCacheParams = (SendMsgOptimizeConfig.SendMsgCacheParams)object;
      } else {
        throw new TypeCastException("null cannot be cast to non-null type");
      } 
    } catch (Throwable e) {
      sendMsgCacheParams = SendMsgOptimizeConfig.INSTANCE.getDefaultParams();
    } 
    return sendMsgCacheParams;
  }
  
  @Override
  public SendMsgOptimizeConfig.SendMsgCacheParams invoke() {
    return loadParams();
  }
}
