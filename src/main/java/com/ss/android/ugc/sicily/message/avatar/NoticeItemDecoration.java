/*
 * Gives notice list rows padding of spacing pixels on the left, top and right, and adds bottom
 * padding only to the row at adapter position 0.
 */
package com.ss.android.ugc.sicily.message.avatar;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class NoticeItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int spacing;

    public NoticeItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        if (PatchProxy.proxy(
                new Object[]{outRect, view, parent, state},
                this, changeQuickRedirect, false, 53738).isSupported) {
            return;
        }
        // Only the first item gets spacing at the bottom
        if (parent.getChildAdapterPosition(view) == 0) {
            // With spacing 8, row 0 gets 8 on all four sides while later rows get 0 at the bottom,
            // so rows 0 and 1 end up 16 apart and every later pair 8 apart.
            outRect.set(spacing, spacing, spacing, spacing);
        } else {
            outRect.set(spacing, spacing, spacing, 0);
        }
    }
}
