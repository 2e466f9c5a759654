/*
 * Builds the paint for a text sticker's outline shape: anti-aliased, filled, and using DST_OVER so
 * it paints behind pixels already on the canvas. INSTANCE is one shared no-argument function, and
 * a patch proxy may supply its result instead.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MaskPaintFactory extends Lambda<Paint> implements Function0<Paint> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final MaskPaintFactory INSTANCE = new MaskPaintFactory();

  public MaskPaintFactory() {
    super(0);
  }

  @Override
  public final Paint invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71272);
    if (result.isSupported) {
      return (Paint) result.result;
    }
    Paint it = new Paint(Paint.ANTI_ALIAS_FLAG);
    it.setStyle(Paint.Style.FILL);
    // With DST_OVER the existing pixels stay on top, so text drawn earlier remains visible over
    // the shape.
    it.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    return it;
  }
}
