/*
 * Horizontal spacing for RecyclerView items: every item gets 8dp on its right, and the item at
 * adapter position 0 also gets 12dp on its left.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, 67273).isSupported) {
            return;
        }
        // The first item also gets a leading margin.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.set(DisplayUtils.dpToPx(12.0f), 0, DisplayUtils.dpToPx(8.0f), 0);
        } else {
            rect.set(0, 0, DisplayUtils.dpToPx(8.0f), 0);
        }
    }
}
