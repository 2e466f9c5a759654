/*
 * A LinearLayout that can hide a strip along the bottom of what it draws. setClipHeight stores a
 * pixel count, and each later onDraw clips the canvas to a rectangle that many pixels shorter than
 * the measured height. If no background comes from attributes or style, it sets a fixed drawable.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ClipLinearLayout extends LinearLayout {
   /**
    * Pixels to cut from the bottom of the drawing area. The constructor sets it to -1, which turns
    * clipping off.
    */
   public int clipTransaction;
   public final Path clipPath;
   public static ChangeQuickRedirect quickRedirect;

   @Override
   public void onDraw(Canvas canvas) {
      if(!PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 14753).isSupported) {
         // A non-negative value cuts that many pixels off the bottom of the drawing area.
         if(this.clipTransaction > -1) {
            // The path is reset first so that rectangles from earlier draws do not pile up in it.
            this.clipPath.reset();
            // With a measured size of 300 by 200 and clipTransaction 50, the kept rectangle runs
            // from (0,0) to (300,150). A value of 0 keeps the full area.
            this.clipPath.addRect(0.0F, 0.0F, (float)this.getMeasuredWidth(), (float)this.getMeasuredHeight() - (float)this.clipTransaction, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
         }

         super.onDraw(canvas);
      }
   }

   /**
    * This only stores the value and requests no redraw, so the new clip shows from the next
    * onDraw.
    */
   public final void setClipHeight(int clipHeight) {
      this.clipTransaction = clipHeight;
   }

   public ClipLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.clipTransaction = -1;
      // The check runs after super so that a background given through attributes or style is kept.
      if(this.getBackground() == null) {
         this.setBackgroundResource(R.drawable.share_item_bg);
      }

      this.clipPath = new Path();
   }

   // Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
   public ClipLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      // The one-argument constructor passes mask 6, so attrs becomes null and the style becomes 0.
      // Mask 4 from the two-argument constructor keeps attrs.
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   public ClipLinearLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public ClipLinearLayout(Context context) {
      this(context, null, 0, 6, null);
   }
}
