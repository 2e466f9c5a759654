/*
 * Lists share contacts and can add one trailing "more" row after them. setItems records the
 * hasMore flag. getItemCount and getItemViewType use that flag to add a type 1 row at position
 * items.size(). createItemViewHolder builds a ContactViewHolder or a MoreViewHolder from the same
 * row layout. bindWithMore sends the more row to showMore and other rows to the superclass
 * binding. Tapping a contact row hands its position and item to the item binder, and tapping the
 * more row forwards the tap to the listener given at construction.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ui.ItemBinder;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemAdapter;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ContactListAdapter extends ShareItemAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Receives taps on the trailing more row. It may be null, and then those taps do nothing.
     */
    public final View.OnClickListener moreClickListener;
    /**
     * Decides whether the extra row exists. setItems writes it from its boolean argument.
     */
    public boolean hasMore;

    @Override
    public int getItemCount() {
        // When PatchProxy reports the call as supported, its result replaces the computed count.
        // Example: 5 contacts with hasMore true give 6 rows, and with hasMore false give 5.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66944);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size() + (this.hasMore ? 1 : 0);
    }

    // The trailing "more" entry uses view type 1.
    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 66943);
        // Only the single position just past the last contact qualifies. With 5 contacts and
        // hasMore true, position 5 is the more row and positions 0 to 4 are type 0.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (this.hasMore && i == this.items.size()) ? 1 : 0;
    }

    public ContactListAdapter(ItemBinder<SaasIMContact> itemBinder, View.OnClickListener onClickListener) {
        super(itemBinder);
        this.moreClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ShareItemViewHolder<SaasIMContact> createItemViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66945);
        if (proxy.isSupported) {
            return (ShareItemViewHolder) proxy.result;
        }
        // Both row kinds inflate the same layout, so the more row reuses the contact row's icon
        // and label views.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_share_contact_list, viewGroup, false);
        if (i != 1) {
            final ContactViewHolder contactViewHolder = new ContactViewHolder(view);
            // The debounced listener covers the whole contact row, not one child view.
            ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 66941).isSupported) {
                        return;
                    }
                    // A detached holder or one pending removal reports NO_POSITION, and the tap is
                    // dropped instead of indexing items with -1.
                    int adapterPosition = contactViewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The item is read from the current list at tap time, so it matches the row's
                    // present position rather than the position when the holder was created.
                    ContactListAdapter.this.itemBinder.bind(adapterPosition, ContactListAdapter.this.items.get(adapterPosition));
                }
            }, 1, null);
            return contactViewHolder;
        }
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 66940).isSupported) {
                    return;
                }
                // The listener field is read when the tap happens and is skipped when null.
                View.OnClickListener onClickListener = ContactListAdapter.this.moreClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view2);
                }
            }
        }, 1, null);
        return new MoreViewHolder(view);
    }

    @Override
    public void setItems(List list, boolean z) {
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 66942).isSupported) {
            return;
        }
        // The flag is stored before delegating, so any count or view-type query the superclass
        // triggers while updating already sees the new value.
        this.hasMore = z;
        super.setItems(list, z);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i, List list) {
        // The payload form of binding is routed through bindWithMore, which handles both contact
        // rows and the more row.
        bindWithMore((ShareItemViewHolder) wVar, i, (List<Object>) list);
    }

    public void bindWithMore(ShareItemViewHolder<SaasIMContact> shareItemViewHolder, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{shareItemViewHolder, Integer.valueOf(i), list}, this, changeQuickRedirect, false, 66946).isSupported) {
            return;
        }
        // The instanceof check guards the cast. A more position bound to some other holder type
        // falls through to the superclass binding instead of failing.
        if (getItemViewType(i) == 1 && (shareItemViewHolder instanceof MoreViewHolder)) {
            ((MoreViewHolder) shareItemViewHolder).showMore();
        } else {
            super.onBindViewHolder(shareItemViewHolder, i, list);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
