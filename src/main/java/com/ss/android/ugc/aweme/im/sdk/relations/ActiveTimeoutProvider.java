/*
 * Supplies the active-status timeout in milliseconds, converted from the seconds value that
 * ActiveStatusManager returns and read fresh on every invocation.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ActiveTimeoutProvider extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ActiveTimeoutProvider INSTANCE = new ActiveTimeoutProvider();
  
  public ActiveTimeoutProvider()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return invoke_2();
  }
  
  public final int invoke_2()
  {
    // If PatchProxy.proxy reports isSupported, its boxed Integer is returned instead of the
    // computed value.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26371);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // This converts seconds to milliseconds, so a timeout of 30 seconds yields 30000.
    return ActiveStatusManager.getTimeoutSeconds() * 1000;
  }
}
