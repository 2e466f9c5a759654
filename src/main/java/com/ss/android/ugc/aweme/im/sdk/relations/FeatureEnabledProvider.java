/*
 * Reports whether the online user list experiment is enabled. It asks OnlineUserListExperiment
 * again on every invocation instead of caching the answer.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.OnlineUserListExperiment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FeatureEnabledProvider extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();
  
  public FeatureEnabledProvider()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return invoke_2();
  }
  
  public final boolean invoke_2()
  {
    // A supported PatchProxy result replaces the experiment check, and that result must be a
    // Boolean or the unboxing cast fails.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26376);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return OnlineUserListExperiment.INSTANCE.isEnabled();
  }
}
