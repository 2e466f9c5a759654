/*
 * Works out how many columns fit across the screen and recomputes it on each invocation. Both the
 * screen width and the dp-to-pixel conversion use the application context from AppContextManager.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ColumnCountProvider
  extends Lambda
  implements Function0
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ColumnCountProvider INSTANCE = new ColumnCountProvider();
  
  @Override
  public Object invoke()
  {
    return invoke_2();
  }
  
  // Number of 64dp cells that fit the screen width, never fewer than 6.
  public final int invoke_2()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26373);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    Context context = AppContextManager.INSTANCE.getApplicationContext();
    int i = UIUtils2.getScreenWidth(context);
    float f = UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 64.0F);
    int j = 6;
    // A cell width of zero or less can't give a column count, so that case falls back to 6.
    if (f > 0)
    {
      // The cast truncates. A 1080px screen with 64dp at 192px gives 5.625, cut to 5, which is
      // below 6, so 6 is returned. A 1440px screen with 64dp at 128px gives 11.
      int k = (int)(i / f);
      if (k >= 6) {
        return k;
      }
    }
    return j;
  }
  
  public ColumnCountProvider()
  {
    super(0);
  }
}
