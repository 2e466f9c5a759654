/*
 * Feeds a RecyclerView with action-bar entries. getItemViewType reads each entry's own type,
 * createItemHolder turns that type into one of three holder kinds, and bindItem hands the entry at
 * a position to that holder's bind. Each overridable method first calls PatchProxy.proxy, and when
 * the proxy reports itself supported, its result replaces the method body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class ActionBarAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ActionBarView callback;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is first called.
     */
    public List<ActionBarData> items = CollectionsKt.emptyList();

    /**
     * Stores the caller's list reference as is; every later count, type and bind call reads from
     * this same list.
     */
    public final void setItems(List<ActionBarData> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12736).isSupported) {
            this.items = list;
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12733);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 12732);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.get(position).getType();
    }

    public ActionBarAdapter(ActionBarView actionBarView) {
        this.callback = actionBarView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((BaseActionBarViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public BaseActionBarViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 12735);
        if (proxy.isSupported) {
            return (BaseActionBarViewHolder) proxy.result;
        }
        // Type -200 builds an ActionBarViewHolder wired to callback and -100 builds an emoji
        // holder; any other value, such as 8 or 15, builds an icon holder.
        if (viewType == -200) {
            return ActionBarViewHolder.Companion.createHolder(viewGroup, this.callback);
        }
        if (viewType != -100) {
            return ActionBarIconHolder.FACTORY.createHolder(viewGroup);
        }
        return ActionBarEmojiHolder.FACTORY.createHolder(viewGroup);
    }

    public void bindItem(BaseActionBarViewHolder baseActionBarViewHolder, int position) {
        if (!PatchProxy.proxy(new Object[]{baseActionBarViewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12734).isSupported) {
            baseActionBarViewHolder.bind(this.items.get(position));
        }
    }
}
