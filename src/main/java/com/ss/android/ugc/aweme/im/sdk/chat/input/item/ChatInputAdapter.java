/*
 * Adapts a mutable list of ChatChannel entries to a RecyclerView grid. setItems replaces the list
 * contents and notifies; getItemViewType takes each BaseChannel's channel type; onCreateViewHolder
 * picks a holder class from that type; onBindViewHolder hands the entry at a position to the
 * holder's bind. The backing list is created on first access through the lazy items field, so
 * every read goes through getItems. Each method first asks PatchProxy and, when its result reports
 * isSupported, returns that result instead of running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

/**
 * 输入面板的Adapter，items由{@link #setItems(List)}设置
 */
@Metadata
public class ChatInputAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ItemListFactory on the first getValue with an empty ArrayList, which setItems then
     * clears and refills in place; the list object itself is never replaced.
     */
    public final Lazy<List<ChatChannel>> items = LazyKt.lazy(ItemListFactory.INSTANCE);

    public ItemViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 13361);
        if (proxy.isSupported) {
            return (ItemViewHolder) proxy.result;
        }
        ItemViewHolder itemViewHolder;
        // 类型13使用ImageItemHolder；掩码2表示isCompact取默认值true
        if (viewType == 13) {
            // Both branches inflate the same layout with attachToRoot false, because RecyclerView
            // attaches the item view itself; only the holder class differs.
            itemViewHolder = new ImageItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_chat_input_item, viewGroup, false), false, 2, null);
        } else {
            itemViewHolder = new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_chat_input_item, viewGroup, false), false, 2, null);
        }
        return itemViewHolder;
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{itemViewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 13359).isSupported) {
            return;
        }
        // RecyclerView supplies the position, so it lies within 0 to getItemCount() - 1 of the
        // current list.
        itemViewHolder.bind(getItems().get(position));
    }

    private final List<ChatChannel> getItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13357);
        return (List) (proxy.isSupported ? proxy.result : this.items.getValue());
    }

    public final void setItems(List<ChatChannel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13360).isSupported) {
            return;
        }
        // Clearing and then copying means the caller's list object is not kept, so later changes
        // to it do not reach the adapter; an empty argument leaves the panel with no items.
        getItems().clear();
        getItems().addAll(list);
        // Full refresh, because no per-item change information is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13358);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 13356);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Entries that are not BaseChannel fall back to RecyclerView.Adapter's default type 0, so
        // createItemHolder gives them a plain ItemViewHolder.
        if (getItems().get(position) instanceof BaseChannel) {
            Object obj = getItems().get(position);
            return ((ChatChannel) obj).getChannelType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createItemHolder returns only ItemViewHolder or its subclass
        // ImageItemHolder.
        bindItem((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }
}
