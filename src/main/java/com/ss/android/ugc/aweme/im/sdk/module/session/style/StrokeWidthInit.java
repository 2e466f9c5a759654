/*
 * Computes the value for SessionStyle's lazy strokeWidth, which is 2dp converted to pixels using
 * the application context.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.style;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StrokeWidthInit
  extends Lambda<Float>
  implements Function0<Float>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final StrokeWidthInit INSTANCE = new StrokeWidthInit();
  
  @Override
  public final Float invoke()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22997);
    if (result.isSupported) {
      return (Float) result.result;
    }
    // Kept as a float, unlike the icon and badge sizes, so at density 2.625 it stays 5.25px rather
    // than being truncated.
    return UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 2.0F);
  }
  
  public StrokeWidthInit()
  {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
  }
}
