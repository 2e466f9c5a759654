/*
 * Reads the integer setting for ImIntAbTest from AbSettingsManager, keyed by ImIntAbTest.class.
 * Unlike several sibling initializers, it catches every Throwable and substitutes ImIntAbTest's
 * default, so the Lazy holds a number even after a failed read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImIntAbTestInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImIntAbTestInitializer INSTANCE = new ImIntAbTestInitializer();
  
  public ImIntAbTestInitializer()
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
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10520);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    int i;
    try
    {
      i = AbSettingsManager.getInstance().getIntValue(ImIntAbTest.class);
    }
    catch (Throwable localThrowable)
    {
      // On any failure the default is 0, so ImIntAbTest.isModeMatched then reports false while
      // mode is 1.
      i = ImIntAbTest.INSTANCE.getDefaultValue();
    }
    return i;
  }
}
