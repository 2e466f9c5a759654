/*
 * Turns the list-relative updates that DiffUtil dispatches into RecyclerView adapter
 * notifications. Each start position passes through positionMapper so that a list index lands on
 * the matching adapter row, while counts and payloads are forwarded unchanged. BaseListAdapter
 * uses this to step over its header rows.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class AdapterListUpdateCallback<T extends RecyclerView.Adapter<?>> implements DataSetChangedCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final T adapter;
    /**
     * Maps a list index to an adapter position; with a mapper that adds 2, list index 0 is
     * notified as adapter position 2.
     */
    public final Function1<Integer, Integer> positionMapper;

    @Override
    public void notifyDataSetChanged() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11001).isSupported) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInserted(int i, int i2) {
        // An insertion with count 0 sends no notification.
        if ((!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 11002).isSupported) && i2 != 0) {
            this.adapter.notifyItemRangeInserted(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), i2);
        }
    }

    @Override
    public void onRemoved(int i, int i2) {
        if ((!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 11000).isSupported) && i2 != 0) {
            // The check uses the unmapped start, so removing 5 items from index 0 while
            // getItemCount returns 5 becomes a full refresh instead of a ranged removal.
            if (i == 0 && i2 == this.adapter.getItemCount()) {
                this.adapter.notifyDataSetChanged();
                return;
            }
            this.adapter.notifyItemRangeRemoved(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), i2);
        }
    }

    @Override
    public void onMoved(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 11003).isSupported) {
            // Both ends are mapped; with one header, a move from list index 1 to 3 is notified as
            // 2 to 4.
            this.adapter.notifyItemMoved(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), ((Number) this.positionMapper.invoke(Integer.valueOf(i2))).intValue());
        }
    }

    @Override
    public void onChanged(int i, int i2, Object obj) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), obj}, this, patchRedirect, false, 11004).isSupported) {
            // Unlike insert and remove, a zero count is still forwarded here.
            this.adapter.notifyItemRangeChanged(((Number) this.positionMapper.invoke(Integer.valueOf(i))).intValue(), i2, obj);
        }
    }

    public AdapterListUpdateCallback(T adapter, Function1<? super Integer, Integer> positionMapper) {
        this.adapter = adapter;
        // The wildcard mapper is narrowed by an unchecked cast; it is only ever invoked with
        // Integer arguments.
        this.positionMapper = (Function1<Integer, Integer>) positionMapper;
    }
}
