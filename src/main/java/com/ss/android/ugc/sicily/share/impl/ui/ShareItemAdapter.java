/*
 * Generic RecyclerView adapter that keeps its own list of items and passes each one to a
 * ShareItemViewHolder subclass for binding. Subclasses still provide the creation of view holders.
 * setItems replaces the whole list and refreshes every row.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract class ShareItemAdapter<T> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ItemBinder<T> itemBinder;
    public ArrayList<T> items;

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                67198);
        return result.isSupported ? ((Integer) result.result).intValue() : this.items.size();
    }

    public ShareItemAdapter(ItemBinder<T> itemBinder) {
        this.itemBinder = itemBinder;
        this.items = new ArrayList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates must be a ShareItemViewHolder, or this cast throws
        // ClassCastException.
        this.bindItem((ShareItemViewHolder) holder, position);
    }

    public void bindItem(ShareItemViewHolder<T> holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect,
                false, 67197).isSupported) {
            // holder.bind takes the item first and the position second, the opposite order from
            // ItemBinder.bind.
            holder.bind(this.items.get(position), position);
        }
    }

    public void setItems(List<? extends T> items, boolean refreshUI) {
        if (!PatchProxy.proxy(new Object[]{items, Byte.valueOf(refreshUI ? (byte) 1 : 0)}, this,
                changeQuickRedirect, false, 67196).isSupported) {
            // Items are copied into the adapter's own list, so later changes to the caller's list
            // are not seen until setItems runs again. A null list makes addAll throw after the
            // clear has already emptied the adapter.
            this.items.clear();
            this.items.addAll(items);
            // A full notifyDataSetChanged rebinds every visible row and shows no per-item
            // animations.
            this.notifyDataSetChanged();
        }
    }
}
