/*
 * Shows a list of AlbumData in a RecyclerView with one MediaItemViewHolder per entry, and forwards
 * clicks to the callback given at construction. The backing list is created lazily through
 * ItemListFactory on first access and is refilled in place by setItems. Item count and binding
 * both read that same list through getItems.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class MediaItemAdapter extends RecyclerView.Adapter<MediaItemViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1<AlbumData, Unit> onItemClick;
    /**
     * Reached only through getItems, whose first call creates the empty list.
     */
    public final Lazy<List<AlbumData>> itemsLazy;

    private final List<AlbumData> getItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21356);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return (List) this.itemsLazy.getValue();
    }

    public final void setItems(List<AlbumData> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21353).isSupported) {
            return;
        }
        // The contents are copied rather than the caller's list being kept, so later changes to
        // the caller's list don't reach the adapter until setItems runs again. An empty argument
        // leaves zero rows.
        getItems().clear();
        getItems().addAll(list);
        // A full refresh is signalled because no per-item difference is computed.
        notifyDataSetChanged();
    }

    public void bindItemViewHolder(MediaItemViewHolder mediaItemViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{mediaItemViewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 21354).isSupported) {
            return;
        }
        // The position maps directly to the list index; the RecyclerView asks only for positions
        // below getItemCount.
        mediaItemViewHolder.bind(getItems().get(i));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21357);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(MediaItemViewHolder mediaItemViewHolder, int i) {
        bindItemViewHolder(mediaItemViewHolder, i);
    }

    public MediaItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 21355);
        if (proxy.isSupported) {
            return (MediaItemViewHolder) proxy.result;
        }
        // Uses the same layout resource as the album adapter, inflated without attaching so the
        // RecyclerView can add it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493290, viewGroup, false);
        return new MediaItemViewHolder(inflate, this.onItemClick);
    }

    @Override
    public MediaItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public MediaItemAdapter(Function1<? super AlbumData, Unit> function1) {
        this.onItemClick = (Function1<AlbumData, Unit>) function1;
        this.itemsLazy = LazyKt.lazy(ItemListFactory.INSTANCE);
    }
}
