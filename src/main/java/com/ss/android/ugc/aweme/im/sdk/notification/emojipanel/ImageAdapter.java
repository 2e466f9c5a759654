/*
 * Feeds StickerItem entries from BaseListAdapter into ImageItemViewHolder rows for a RecyclerView,
 * passing each holder the adapter's click listener when that holder is bound.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.BaseListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageAdapter extends BaseListAdapter<ImageItemViewHolder, StickerItem> {
    public static ChangeQuickRedirect redirector;
    /**
     * 监听器
     */
    public Function2<? super View, ? super Integer, Unit> itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, redirector, false, 24702);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Each new holder inflates its own row layout inside viewGroup; the view type argument is
        // not read.
        return new ImageItemViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, redirector, false, 24701).isSupported) {
            return;
        }
        ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) viewHolder;
        StickerItem item = getItem(i);
        // When the item is null, nothing is bound, so a recycled row keeps its previous image and
        // listener.
        if (item != null) {
            imageItemViewHolder.bindItem(item, i);
            imageItemViewHolder.itemClickListener = this.itemClickListener;
        }
    }

    public ImageAdapter() {
        super(null, 1, null);
    }
}
