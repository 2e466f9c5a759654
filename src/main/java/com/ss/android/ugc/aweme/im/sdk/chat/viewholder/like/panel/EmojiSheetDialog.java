/*
 * Customises a Material bottom sheet dialog that shows emoji content. After the standard creation
 * step, onCreate gives the sheet container the page background colour and makes both its peek
 * height and its window height 400dp. It then opens the sheet expanded and pins the window to the
 * bottom of the screen.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;

public final class EmojiSheetDialog extends BottomSheetDialog {
   public static ChangeQuickRedirect redirect;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 16059).isSupported) {
         super.onCreate(savedInstanceState);
         FrameLayout bottomSheet = (FrameLayout)this.getDelegate().findViewById(R.id.design_bottom_sheet);
         if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(this.getContext().getResources().getColor(R.color.page_background));
         }

         // Converts 400dp to pixels for the current screen; at a density of 2.0 this gives 800 px.
         // Using the same value for the peek height and the window height makes the sheet open at
         // exactly the window height.
         int height = (int)UIUtils2.dip2Px(this.getContext(), 400.0F);
         BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
         if (behavior != null) {
            behavior.setPeekHeight(height);
         }

         if (behavior != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than
            // at its peek height.
            behavior.setState(3);
         }

         Window window = this.getWindow();
         if (window != null) {
            // Width -1 is MATCH_PARENT, so the window spans the full screen width at the fixed
            // height.
            window.setLayout(-1, height);
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().gravity = Gravity.BOTTOM;
         }

      }
   }

   public EmojiSheetDialog(Context context, int theme) {
      super(context, theme);
   }
}
