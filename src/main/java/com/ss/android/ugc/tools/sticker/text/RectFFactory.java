/*
 * A no-argument function that returns a new all-zero RectF on each call, or the patch proxy's
 * result when the proxy reports support. The shared INSTANCE lets a lazy holder create the
 * rectangle only when it is first needed.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RectFFactory extends Lambda<RectF> implements Function0<RectF> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final RectFFactory INSTANCE = new RectFFactory();

  public RectFFactory() {
    super(0);
  }

  @Override
  public final RectF invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71275);
    if (result.isSupported) {
      return (RectF) result.result;
    }
    return new RectF();
  }
}
