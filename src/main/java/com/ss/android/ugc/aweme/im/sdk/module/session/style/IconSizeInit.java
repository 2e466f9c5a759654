/*
 * Computes the value for SessionStyle's lazy iconSize, which is 20dp converted to pixels using the
 * application context.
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
public final class IconSizeInit
  extends Lambda<Integer>
  implements Function0<Integer>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final IconSizeInit INSTANCE = new IconSizeInit();
  
  @Override
  public final Integer invoke()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22998);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Truncated to int: at density 2 this gives 40px, and at density 1.33 the 26.6px result
    // becomes 26. The value feeds the fallback icon bounds and the badge offset.
    return (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 20.0F);
  }
  
  public IconSizeInit()
  {
    super(0);
  }
}
