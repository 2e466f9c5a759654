/*
 * Lets the user reorder rows by vertical drag, but only inside the inclusive index range the view
 * model's findSelfRange returns, which is asked afresh on each call. An accepted move is applied
 * to the view model's data first and then passed to the move listener to animate the rows.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupFragment;

import kotlin.Metadata;

@Metadata
public final class FansGroupItemTouchCallback extends ItemTouchHelper.Callback {

    public final OnItemMoveListener moveListener;
    public final SelfFansGroupFragment fansGroupManager;

    public FansGroupItemTouchCallback(OnItemMoveListener moveListener, SelfFansGroupFragment fansGroupManager) {
        this.moveListener = moveListener;
        this.fansGroupManager = fansGroupManager;
    }

    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, from, to}, this, patchRedirect, false, 19848);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int fromPos = from.getAdapterPosition();
        int toPos = to.getAdapterPosition();
        // Both ends must lie in [range[0], range[1]]; with range {2, 5}, dragging 3 to 4 is
        // accepted, while 3 to 6 returns false and the row stays put.
        int[] range = fansGroupManager.getViewModel().findSelfRange();
        if (fromPos < range[0] || fromPos > range[1] || toPos < range[0] || toPos > range[1]) {
            return false;
        }

        // Swap the data before notifying so any rebind the move causes already sees the new order.
        fansGroupManager.getViewModel().swapItems(fromPos, toPos);
        moveListener.onItemMove(fromPos, toPos);
        return true;
    }

    // Swiping is disabled, so there is nothing to do here.
    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(direction)}, this, patchRedirect, false, 19850).isSupported) {
            return;
        }
    }

    @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView, viewHolder}, this, patchRedirect, false, 19849);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int[] range = fansGroupManager.getViewModel().findSelfRange();
        // Rows outside the range get no drag or swipe flags, so they can't be picked up at all;
        // rows inside may move up or down but never swipe.
        if (viewHolder.getAdapterPosition() >= range[0] &&
                viewHolder.getAdapterPosition() <= range[1]) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    public static ChangeQuickRedirect patchRedirect;
}
