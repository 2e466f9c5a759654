/*
 * A FrameLayout that can block all touch input for itself and every child. While rejectTouch is
 * true, dispatchTouchEvent returns true without dispatching, so the event counts as consumed but
 * nothing below sees it. Clearing the flag restores normal dispatch for later events.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Rejects all children touch events while rejectTouch is set.
 */
@Metadata
public final class InterceptTouchFrameLayout extends FrameLayout {
   /**
    * False by default, so touches flow normally until setRejectTouch(true) is called.
    */
   public boolean rejectTouch;
   public static ChangeQuickRedirect quickRedirect;

   public final boolean getRejectTouch() {
      return this.rejectTouch;
   }

   public final void setRejectTouch(boolean rejectTouch) {
      this.rejectTouch = rejectTouch;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 14754);
      // A PatchProxy result marked isSupported replaces the whole decision. Otherwise rejection
      // returns true, and super.dispatchTouchEvent is called only when the flag is clear.
      return result.isSupported?((Boolean)result.result).booleanValue():(this.rejectTouch?true:super.dispatchTouchEvent(event));
   }

   public InterceptTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   // Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
   public InterceptTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      // For example, mask 4 from the two-argument constructor keeps attrs and uses style 0.
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   public InterceptTouchFrameLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public InterceptTouchFrameLayout(Context context) {
      this(context, null, 0, 6, null);
   }
}
