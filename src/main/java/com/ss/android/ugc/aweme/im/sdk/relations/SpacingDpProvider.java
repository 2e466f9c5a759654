/*
 * Returns the item spacing in pixels: 6dp when the experiment asks for compact spacing, otherwise
 * 12dp. The dp value is converted with the application context's density on each invocation.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.OnlineUserListExperiment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SpacingDpProvider extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final SpacingDpProvider INSTANCE = new SpacingDpProvider();
  
  public SpacingDpProvider()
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
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26365);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    float f;
    // The experiment flag is read on each call, so the spacing follows the current experiment
    // state.
    if (OnlineUserListExperiment.INSTANCE.useCompactSpacing()) {
      f = 6.0F;
    } else {
      f = 12.0F;
    }
    // The pixel value is truncated, not rounded. At a density of 2.75, 6dp is 16.5px and becomes
    // 16.
    return (int)UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), f);
  }
}
