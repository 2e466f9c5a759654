/*
 * Keeps a list of T items as the backing data of a RecyclerView adapter and leaves view creation
 * and binding to subclasses. The adapter owns the list and refills it in place. setItems swaps the
 * contents without notifying, updateItems does the same and then requests a full refresh, and
 * getItems hands out a copy.
 */
package com.ss.android.ugc.tools.view.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

@Metadata
public abstract class SimpleListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect redirect;
    /**
     * Never reassigned: its contents are cleared and refilled, and getItemCount and getItem read
     * it directly.
     */
    public final List<T> items = new ArrayList<>();

    /**
     * Returns a new mutable copy, so changes to the result do not reach the adapter.
     */
    public final List<T> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 72101);
        if (result.isSupported) {
            return (List) result.result;
        }
        return CollectionsKt.toMutableList((Collection) this.items);
    }

    @Override
    public final int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 72102);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.items.size();
    }

    /**
     * A position outside 0 to getItemCount() - 1 throws, as ArrayList.get does.
     */
    public final T getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 72103);
        if (result.isSupported) {
            return (T) result.result;
        }
        return this.items.get(i);
    }

    /**
     * A null list leaves the adapter empty. No observer is notified here, so callers must follow
     * with a notify call or use updateItems instead.
     */
    public final void setItems(List<? extends T> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, redirect, false, 72098).isSupported) {
            this.items.clear();
            if (list != null) {
                this.items.addAll(list);
            }
        }
    }

    /**
     * Notifies a full change even when the new contents equal the old ones, since no comparison is
     * made.
     */
    public final void updateItems(List<? extends T> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, redirect, false, 72096).isSupported) {
            setItems(list);
            notifyDataSetChanged();
        }
    }
}
