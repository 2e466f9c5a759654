/*
 * Supplies the boolean for ImBooleanAbTest by asking AbSettingsManager for the setting keyed by
 * ImBooleanAbTest.class. computeValue holds the logic and invoke boxes its result. Exceptions are
 * not caught here, and Kotlin's Lazy does not cache a thrown failure, so the next access retries.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImBooleanAbTestInitializer
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImBooleanAbTestInitializer INSTANCE = new ImBooleanAbTestInitializer();
  
  public ImBooleanAbTestInitializer()
  {
    // Arity 0 matches the no-argument Function0.
    super(0);
  }
  
  // Boxes the primitive value for the Function0 interface
  @Override
  public Object invoke()
  {
    return computeValue();
  }
  
  public final boolean computeValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10523);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    return AbSettingsManager.getInstance().getBooleanValue(ImBooleanAbTest.class);
  }
}
