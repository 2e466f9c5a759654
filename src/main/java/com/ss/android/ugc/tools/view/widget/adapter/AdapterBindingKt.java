/*
 * Mirrors data-change events from one RecyclerView adapter onto another, so that a wrapping
 * adapter updates when the adapter it wraps changes. forwardNotifications registers one observer
 * on source for each call. Each callback re-issues the matching notification on target with the
 * positions unchanged, which suits wrappers whose extra rows sit after all the wrapped ones.
 */
package com.ss.android.ugc.tools.view.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class AdapterBindingKt {
    /**
     * Passed to each PatchProxy.proxy call in this class; whenever that call's result reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect redirect;

    // Re-dispatches every change reported by source as the same change on target.
    public static final void forwardNotifications(RecyclerView.Adapter<RecyclerView.ViewHolder> source, final RecyclerView.Adapter<RecyclerView.ViewHolder> target) {
        // Every call registers a new observer and nothing here unregisters it, so binding the same
        // pair twice delivers each change to target twice.
        if (PatchProxy.proxy(new Object[]{source, target}, null, redirect, true, 72095).isSupported) {
            return;
        }
        source.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged() {
                if (PatchProxy.proxy(new Object[0], this, redirect, false, 72089).isSupported) {
                    return;
                }
                // A coarse change on source becomes a full refresh on target, since no positions
                // are known.
                target.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, 72092).isSupported) {
                    return;
                }
                // Start position and count pass through untouched, e.g. a change of 3 items from 4
                // on source is announced as 3 items from 4 on target.
                target.notifyItemRangeChanged(i, i2);
            }

            @Override
            public void onItemRangeInserted(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, 72093).isSupported) {
                    return;
                }
                target.notifyItemRangeInserted(i, i2);
            }

            @Override
            public void onItemRangeRemoved(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, 72090).isSupported) {
                    return;
                }
                target.notifyItemRangeRemoved(i, i2);
            }

            @Override
            public void onItemRangeMoved(int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3)}, this, redirect, false, 72091).isSupported) {
                    return;
                }
                target.notifyItemMoved(i, i2);
            }

            @Override
            public void onItemRangeChanged(int i, int i2, Object obj) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), obj}, this, redirect, false, 72094).isSupported) {
                    return;
                }
                target.notifyItemRangeChanged(i, i2, obj);
            }
        });
    }
}
