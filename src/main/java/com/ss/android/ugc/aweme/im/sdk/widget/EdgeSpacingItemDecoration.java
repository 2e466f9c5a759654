/*
 * Spaces items in a horizontal row with separate margins before the first item, before every other
 * item, and after the last one. Under a right-to-left default locale, the same margins are applied
 * to the mirrored side. Only left and right are written; top and bottom are left as they arrive.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Locale;

import kotlin.Metadata;

@Metadata
public final class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int firstMargin;
    public final int lastMargin;
    public final int middleMargin;

    public EdgeSpacingItemDecoration(int firstMargin, int middleMargin, int lastMargin) {
        this.firstMargin = firstMargin;
        this.middleMargin = middleMargin;
        this.lastMargin = lastMargin;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[] {rect, view, recyclerView, state}, this, changeQuickRedirect, false, 30585).isSupported) {
            return;
        }
        // Position is read from the adapter and compared with the adapter's item count to find the
        // first and last items.
        int position = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With no adapter attached, the offsets stay untouched.
        if (adapter != null) {
            int size = adapter.getItemCount();
            // layout direction 1 is right-to-left
            if (androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                if (position == 0) {
                    rect.right = firstMargin;
                } else {
                    rect.right = middleMargin;
                }
                // A single item is both first and last, so it gets firstMargin on its leading side
                // and lastMargin on its trailing side.
                if (position == size - 1) {
                    rect.left = lastMargin;
                }
            } else {
                // Example with margins (16, 8, 16) and three items: item 0 gets left 16, item 1
                // gets left 8, and item 2 gets left 8 and right 16.
                if (position == 0) {
                    rect.left = firstMargin;
                } else {
                    rect.left = middleMargin;
                }
                if (position == size - 1) {
                    rect.right = lastMargin;
                }
            }
        }
    }
}
