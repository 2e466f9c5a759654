/*
 * Dims a touched view to 0.75 alpha when a press starts and puts it back to full alpha when the
 * press ends or is cancelled. It returns false, so the touch still reaches the view's own
 * handling.
 */
package com.ss.android.ugc.aweme.im.sdk.xrtc;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TouchAlphaListener
  implements View.OnTouchListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final Companion Companion = new Companion(null);
  
  @Override
  public final boolean onTouch(android.view.View paramView, MotionEvent paramMotionEvent)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView, paramMotionEvent }, this, changeQuickRedirect, false, 30758);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    if (paramMotionEvent != null)
    {
      Integer localInteger = Integer.valueOf(paramMotionEvent.getAction());
      // getAction is compared without masking, so only the plain values 0 (down), 1 (up) and 3
      // (cancel) match; every other action, including multi-touch ones, leaves alpha unchanged.
      if ((localInteger == null) || (localInteger.intValue() != 0))
      {
        if ((((localInteger != null) && (localInteger.intValue() == 1)) || ((localInteger != null) && (localInteger.intValue() == 3))) && (paramView != null)) {
          paramView.setAlpha(1.0F);
        }
      }
      else if (paramView != null) {
        paramView.setAlpha(0.75F);
      }
    }
    // Never consuming the event lets the view's own touch and click handling run as usual.
    return false;
  }
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
