/*
 * Supplies SessionStyle's lazy defaultColor by calling loadDefaultColor, so the color is resolved
 * once, on first read, and then cached by the lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.style;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultColorInit
  extends Lambda<Integer>
  implements Function0<Integer>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final DefaultColorInit INSTANCE = new DefaultColorInit();
  
  @Override
  public final Integer invoke()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22991);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // That resolution falls back to the application context when no main activity exists.
    return SessionStyle.loadDefaultColor();
  }
  
  public DefaultColorInit()
  {
    super(0);
  }
}
