/*
 * Reads the integer setting keyed by ImOnlineListOptExperiment.class and logs it under that tag
 * before returning it. Because the owning Lazy caches the result, the log line normally appears
 * once, on first access. Lookup errors are not caught.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImOnlineListOptExperimentInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImOnlineListOptExperimentInitializer INSTANCE = new ImOnlineListOptExperimentInitializer();
  
  public ImOnlineListOptExperimentInitializer()
  {
    super(0);
  }
  
  // Boxes the primitive value for the Function0 interface
  @Override
  public Object invoke()
  {
    return computeValue();
  }
  
  public final int computeValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10528);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    int i = AbSettingsManager.getInstance().getIntValue(ImOnlineListOptExperiment.class);
    // This is logged only after a successful read, for example as "value = 2", and a patched
    // result bypasses the log.
    ImLog.logInfo("ImOnlineListOptExperiment", "value = " + i);
    return i;
  }
}
