/*
 * Small View helpers: show and hide change visibility only when it differs, and the two click
 * setters wrap a Kotlin function in an OnClickListener that first asks ClickDebouncer whether the
 * click came too soon after the previous one. Both setters replace any listener already set on the
 * view, and a rejected click is dropped, not queued.
 */
package com.ss.android.ugc.aweme.im.sdk.media.extensions;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ViewUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final void hide(View paramView) {
    if (PatchProxy.proxy(new Object[] { paramView }, null, changeQuickRedirect, true, 21728).isSupported)
      return; 
    // GONE also gives up the view's layout space; skipping the call when the view is already GONE
    // avoids a redundant setVisibility.
    if (paramView.getVisibility() != View.GONE)
      paramView.setVisibility(View.GONE); 
  }
  
  public static final void setClickListener(View paramView, final Function1<? super View, Unit> paramListener) {
    if (PatchProxy.proxy(new Object[] { paramView, paramListener }, null, changeQuickRedirect, true, 21729).isSupported)
      return; 
    paramView.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void onClick(View param1View) {
            if (PatchProxy.proxy(new Object[] { param1View }, this, changeQuickRedirect, false, 21725).isSupported)
              return; 
            // The $default variant with mask 2 makes ClickDebouncer use its own default interval,
            // so the 0L passed here is ignored under Kotlin's default-argument convention.
            if (!ClickDebouncer.isRapidClick$default(ClickDebouncer.INSTANCE, param1View, 0L, 2, null))
              paramListener.invoke(param1View); 
          }
        });
  }
  
  public static final void setThrottledClickListener(View paramView, final long paramLong, final Function1<? super View, Unit> paramListener) {
    if (PatchProxy.proxy(new Object[] { paramView, Long.valueOf(paramLong), paramListener }, null, changeQuickRedirect, true, 21730).isSupported)
      return; 
    paramView.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void onClick(View param1View) {
            if (PatchProxy.proxy(new Object[] { param1View }, this, changeQuickRedirect, false, 21726).isSupported)
              return; 
            // paramLong is handed to ClickDebouncer as the interval, and it decides per view
            // whether this click is too soon; the listener runs only when it is not.
            if (!ClickDebouncer.INSTANCE.isRapidClick(param1View, paramLong))
              paramListener.invoke(param1View); 
          }
        });
  }
  
  public static final void show(View paramView) {
    if (PatchProxy.proxy(new Object[] { paramView }, null, changeQuickRedirect, true, 21727).isSupported)
      return; 
    // VISIBLE restores both drawing and layout space.
    if (paramView.getVisibility() != View.VISIBLE)
      paramView.setVisibility(View.VISIBLE); 
  }
}
