/*
 * Supplies SessionStyle's lazy fallbackIcon by calling loadFallbackIcon on first read.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.style;

import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FallbackIconInit
  extends Lambda<Drawable>
  implements Function0<Drawable>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final FallbackIconInit INSTANCE = new FallbackIconInit();
  
  @Override
  public final Drawable invoke()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22990);
    if (result.isSupported) {
      return (Drawable) result.result;
    }
    // The result may be null when no main activity exists, and the lazy keeps that null for later
    // reads.
    return SessionStyle.loadFallbackIcon();
  }
  
  public FallbackIconInit()
  {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
  }
}
