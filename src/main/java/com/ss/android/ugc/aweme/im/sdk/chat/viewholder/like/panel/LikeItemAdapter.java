/*
 * Feeds a RecyclerView of BottomLikeItemViewHolder rows from a list the adapter owns. updateItems
 * refills that list from a given list, dropping entries whose isSelected is false, and each bind
 * passes the item at that position together with the adapter-wide showAction flag to the holder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LikeItemAdapter extends RecyclerView.Adapter<BottomLikeItemViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final, so updateItems changes it in place by clearing and refilling instead of reassigning.
     */
    public final List<DmLikeItem> items;

    public final boolean showAction;

    public final Context context;

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16036);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size();
    }

    @Override
    public void onBindViewHolder(BottomLikeItemViewHolder bottomLikeItemViewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{bottomLikeItemViewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 16035).isSupported) {
            return;
        }
        bottomLikeItemViewHolder.bind(this.items.get(position), this.showAction);
    }

    // Keeps only the selected items
    public final void updateItems(List<? extends DmLikeItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16034).isSupported) {
            return;
        }
        // A null list is ignored and keeps the current items; an empty list clears them. Nothing
        // here notifies the RecyclerView, so the caller has to refresh it after updating.
        if (list != null) {
            this.items.clear();
            List arrayList = new ArrayList();
            // For items A selected, B not selected and C selected, A and C remain in their
            // original order.
            for (Object next : list) {
                if (((DmLikeItem) next).isSelected) {
                    arrayList.add(next);
                }
            }
            this.items.addAll(arrayList);
        }
    }

    public LikeItemAdapter(Context context, boolean showAction) {
        this.context = context;
        this.showAction = showAction;
        this.items = new ArrayList<>();
    }

    public LikeItemAdapter(Context context, boolean showAction, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask makes showAction default to false, so mask 2 gives false whatever was
        // passed; the marker is ignored.
        this(context, (mask & 2) != 0 ? false : showAction);
    }

    @Override
    public BottomLikeItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 16037);
        if (proxy.isSupported) {
            return (BottomLikeItemViewHolder) proxy.result;
        }
        // Every row uses the same holder type; viewType is not consulted.
        return BottomLikeItemViewHolder.COMPANION.create(this.context, viewGroup);
    }
}
