/*
 * Computes the value for SessionStyle's lazy badgeSize, which is 11dp converted to pixels using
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
public final class BadgeSizeInit
  extends Lambda<Integer>
  implements Function0<Integer>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final BadgeSizeInit INSTANCE = new BadgeSizeInit();
  
  @Override
  public final Integer invoke()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22996);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // The int cast drops any fraction: at density 1.5 the 16.5px result becomes 16, and at density
    // 3 it is 33.
    return (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 11.0F);
  }
  
  public BadgeSizeInit()
  {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
  }
}
