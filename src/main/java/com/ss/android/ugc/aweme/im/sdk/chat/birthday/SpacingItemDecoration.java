/*
 * Adds horizontal gaps between RecyclerView items. Each item gets the margin on its right, and
 * adapter position 0 also gets it on its left.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.birthday;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public static ChangeQuickRedirect redirector;
   public final int margin;

   public SpacingItemDecoration(int margin) {
      this.margin = margin;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, redirector, false, 13598).isSupported) {
         // the first item also gets a leading margin
         if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = this.margin;
         }

         // With margin 8, the first item gets 8 on both sides and each later item 8 on its right,
         // so neighbours sit 8 apart.
         outRect.right = this.margin;
      }
   }
}
