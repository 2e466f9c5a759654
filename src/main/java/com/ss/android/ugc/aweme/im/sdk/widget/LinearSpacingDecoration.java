/*
 * Adds spacing on the leading side of each list item except the first: the left side in
 * left-to-right locales and the right side in right-to-left ones, so gaps fall only between items.
 * The direction comes from the default locale, not from the RecyclerView's own layout direction.
 * When the adapter holds one item or none, the offset is 0 on that side.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Locale;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect redirect;
    public int spacing;

    public LinearSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView,
        RecyclerView.State state) {
        boolean hasSpacing;
        Object[] args = {rect, view, recyclerView, state};
        if (!PatchProxy.proxy(args, this, redirect, false, 30413).isSupported) {
            // Layout direction 1 is right-to-left.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                // The first item, or an item in a list of one or fewer, sits at the edge and gets
                // no gap.
                if (recyclerView.getChildAdapterPosition(view) == 0 || recyclerView.getAdapter().getItemCount() <= 1) {
                    hasSpacing = false;
                } else {
                    hasSpacing = true;
                }
                if (hasSpacing) {
                    // Only the leading side is written; the other sides of the rect are left as
                    // they were passed in.
                    rect.right = this.spacing;
                } else {
                    rect.right = 0;
                }
            } else {
                if (recyclerView.getChildAdapterPosition(view) == 0 || recyclerView.getAdapter().getItemCount() <= 1) {
                    hasSpacing = false;
                } else {
                    hasSpacing = true;
                }
                if (hasSpacing) {
                    rect.left = this.spacing;
                } else {
                    rect.left = 0;
                }
            }
        }
    }
}
