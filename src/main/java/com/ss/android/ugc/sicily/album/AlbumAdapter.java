/*
 * Shows a list of image source strings in a RecyclerView, one full-size image view per entry.
 * setItems replaces the backing list and triggers a full rebind. onCreateViewHolder builds a bare
 * SmartImageView that fills its parent, and onBindViewHolder passes the string at the bound
 * position to the shared ImageLoader with FitCenterConfigAction as the request configurator. Each
 * override first asks the patch proxy; when the proxy reports support, the method returns the
 * proxy's result and skips its own body.
 */
package com.ss.android.ugc.sicily.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list read by getItemCount and onBindViewHolder. setItems clears and refills this
     * same instance instead of assigning a new list.
     */
    public ArrayList<String> items = new ArrayList<>();

    @Metadata
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 46325);
        if (proxy.isSupported) {
            return (AlbumViewHolder) proxy.result;
        }
        Context context = parent.getContext();
        SmartImageView smartImageView = new SmartImageView(context);
        // -1 is MATCH_PARENT for both width and height, so each image fills its item slot.
        smartImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new AlbumViewHolder(smartImageView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(AlbumViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 46326).isSupported) {
            return;
        }
        View view = holder.itemView;
        // A holder whose view is not a SmartImageView becomes null here and is left unbound, so no
        // cast is attempted.
        if (!(view instanceof SmartImageView)) {
            view = null;
        }
        SmartImageView imageView = (SmartImageView) view;
        if (imageView != null) {
            // The string at position i is the image source, and FitCenterConfigAction makes the
            // image scale to fit inside the view.
            ImageLoader.loadAny$default(ImageLoader.INSTANCE, imageView, items.get(i), null, FitCenterConfigAction.INSTANCE, 4, null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46327);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size();
    }

    public final void setItems(List<String> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 46324).isSupported) {
            return;
        }
        // The list is cleared first, so an empty input leaves no items.
        this.items.clear();
        if (!items.isEmpty()) {
            this.items.addAll(items);
        }
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
