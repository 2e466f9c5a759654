/*
 * Adds horizontal gaps between action-bar items: every item gets itemSpacing on both sides, and
 * the first and last items add edgeSpacing on their outer side.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.common.utility.UIUtils2;

import kotlin.Metadata;

@Metadata
public final class ActionBarItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean compact;
    public final float edgeSpacing;
    public final float itemSpacing;

    public ActionBarItemDecoration(boolean compact) {
        this.compact = compact;
        // Both spacings are fixed at construction from the application context. Compact mode
        // passes 4 and 12 to dip2Px for the edge and item values; otherwise it passes 5 and 3.
        this.edgeSpacing = UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), compact ? 4.0f : 5.0f);
        this.itemSpacing = UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), compact ? 12.0f : 3.0f);
    }

    @Override
    public void getItemOffsets(Rect rect, int position, RecyclerView recyclerView) {
        if (!PatchProxy.proxy(new Object[]{rect, Integer.valueOf(position), recyclerView}, this, changeQuickRedirect, false, 12739).isSupported) {
            super.getItemOffsets(rect, position, recyclerView);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            float spacing = this.itemSpacing;
            // The first item gets extra space on the left, the last one on the right.
            float left = position == 0 ? this.edgeSpacing + spacing : spacing;
            // In compact mode with three items, position 0 gets 16 left and 12 right, and position
            // 2 gets 12 left and 16 right, all before dip2Px conversion. A lone item gets 16 on
            // both sides. Without an adapter, itemCount is 0, so no position passes the last-item
            // test.
            float right = position == itemCount - 1 ? spacing + this.edgeSpacing : spacing;
            rect.set((int) left, 0, (int) right, 0);
        }
    }
}
