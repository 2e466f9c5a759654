/*
 * Plugs mention rows into a FluentList by inflating the user row layout, wrapping it in a
 * MentionViewHolder and binding each list position's item into it. The holder forwards row taps to
 * the ItemClickListener given here, so that one listener receives every tapped item. The matching
 * step accepts each item, so this provider handles every row of the list.
 */
package com.ss.android.ugc.sicily.comment.input.at.mention;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.HolderProvider;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.sicily.comment.R;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class MentionAdapter extends HolderProvider<RecommendUserItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every holder this provider creates; each holder keeps it and calls it from its own
     * row click handler.
     */
    public final ItemClickListener clickListener;

    @Metadata
    public interface ItemClickListener {
        /**
         * Receives the item bound to the tapped row at the moment of the tap.
         */
        void onItemClick(RecommendUserItem item);
    }

    public MentionAdapter(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<RecommendUserItem, ?, ?> fluentList, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, fluentList, Integer.valueOf(i)}, this, changeQuickRedirect, false, 47223);
        if (proxy.isSupported) {
            return (androidx.recyclerview.widget.RecyclerView.ViewHolder) proxy.result;
        }
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params from the row's root are kept.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment_mention_user, viewGroup, false);
        ItemClickListener itemClickListener = this.clickListener;
        return new MentionViewHolder(inflate, itemClickListener);
    }

    @Override
    public void bindItem(List<? extends RecommendUserItem> list, int i, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, List<Object> list2) {
        if (PatchProxy.proxy(new Object[]{list, Integer.valueOf(i), viewHolder, list2}, this, changeQuickRedirect, false, 47224).isSupported) {
            return;
        }
        // Holders of another type are left untouched. getOrNull returns null for an index outside
        // the list, so bind then gets null and clears the row instead of throwing.
        if (viewHolder instanceof MentionViewHolder) {
            ((MentionViewHolder) viewHolder).bind(CollectionsKt.getOrNull(list, i));
        }
    }

    @Override
    public boolean matches(RecommendUserItem recommendUserItem, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendUserItem, Integer.valueOf(i)}, this, changeQuickRedirect, false, 47225);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Outside the PatchProxy path this returns true for any item and position, so no item is
        // left unhandled.
        return true;
    }
}
