/*
 * Sizes each emoji cell to an eighth of the RecyclerView's measured width, less the cell's
 * horizontal margins, by writing the cell's layout width rather than its offsets.
 */
package com.ss.android.ugc.aweme.emoji.minipanel;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class EmojiSpacingDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 6145).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Example: a 720 px wide list gives 90; with 5 px left and right margins, the cell becomes
        // 80 px wide. Offsets stay as the superclass set them.
        int spacing = parent.getMeasuredWidth() / 8;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            spacing -= ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            spacing -= ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
        }
        layoutParams.width = spacing;
    }
}
