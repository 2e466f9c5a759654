/*
 * Provides an integer experiment value, loaded once by ImOnlineListOptExperimentInitializer and
 * cached in a synchronized Lazy. getValue first gives PatchProxy a chance to answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImOnlineListOptExperiment
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImOnlineListOptExperiment INSTANCE = new ImOnlineListOptExperiment();
  public static final Lazy lazyValue = LazyKt.lazy(ImOnlineListOptExperimentInitializer.INSTANCE);
  
  public final int getValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10529);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    // The Number cast accepts the boxed Integer from the initializer's invoke. After the first
    // load, the cached number is returned without another lookup.
    return ((Number)lazyValue.getValue()).intValue();
  }
}
