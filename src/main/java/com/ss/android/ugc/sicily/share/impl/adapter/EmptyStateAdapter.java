/*
 * Lists share contacts with a send button on each row, and can show a single centred text
 * placeholder when the list is empty. setItems stores its boolean as hasEmptyState. With that flag
 * set, getItemCount reports one row for an empty list, getItemViewType marks that row as type 1,
 * and createItemViewHolder builds a PlaceholderViewHolder for it. bindItem skips binding while
 * there are no items. Contact rows use ShareContactViewHolder, and a tap on a row's send button
 * passes the tapped position and item to the item binder.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ui.ItemBinder;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemAdapter;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmptyStateAdapter extends ShareItemAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * True when an empty list should show the placeholder row. setItems writes it from its boolean
     * argument.
     */
    public boolean hasEmptyState;

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66950);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int itemCount = super.getItemCount();
        // Example: no items with the flag set gives 1 row, and no items without it gives 0. Three
        // items give 3 rows whatever the flag is.
        return (itemCount == 0 && this.hasEmptyState) ? 1 : itemCount;
    }

    public EmptyStateAdapter(ItemBinder itemBinder) {
        super(itemBinder);
    }

    // The empty-state placeholder uses view type 1.
    @Override
    public int getItemViewType(int i) {
        // All three conditions must hold, so once any item exists, position 0 is an ordinary
        // contact row again.
        return (i == 0 && this.hasEmptyState && this.items.size() == 0) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i) {
        // The two-argument bind goes straight to bindItem, so the empty-list check there applies
        // to it.
        bindItem((ShareItemViewHolder) wVar, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void bindItem(ShareItemViewHolder shareItemViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{shareItemViewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66949).isSupported) {
            return;
        }
        // With an empty list the only row is the placeholder, which has no backing item, so it
        // never reaches the superclass binding.
        if (this.items.size() > 0) {
            super.bindItem(shareItemViewHolder, i);
        }
    }

    @Override
    public void setItems(List list, boolean z) {
        if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 66948).isSupported) {
            return;
        }
        // The flag is stored before delegating, so count and view-type queries made during the
        // update already see it.
        this.hasEmptyState = z;
        super.setItems(list, z);
    }

    public ShareItemViewHolder<SaasIMContact> createItemViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66951);
        if (proxy.isSupported) {
            return (ShareItemViewHolder) proxy.result;
        }
        if (i != 1) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_share_contact, viewGroup, false);
            final ShareContactViewHolder shareContactViewHolder = new ShareContactViewHolder(view);
            // Only the send button gets a listener, unlike the whole-row listener in
            // ContactListAdapter. A holder reporting NO_POSITION ignores the tap.
            ViewClickKt.setDebouncedClickListener$default(view.findViewById(R.id.share_send_button), null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 66947).isSupported) {
                        return;
                    }
                    int adapterPosition = shareContactViewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The item is taken from the current list at tap time.
                    EmptyStateAdapter.this.itemBinder.bind(adapterPosition, EmptyStateAdapter.this.items.get(adapterPosition));
                }
            }, 1, null);
            return shareContactViewHolder;
        }
        // The placeholder is built in code, not inflated. It is full width (-1 is MATCH_PARENT)
        // and 377 dp tall after dpToPx, with the share_contacts_empty text centred in the
        // empty_text colour.
        SimpleTextView simpleTextView = new SimpleTextView(viewGroup.getContext(), null, 0, 6, null);
        simpleTextView.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtils.dpToPx(377.0f)));
        simpleTextView.setText(DisplayUtils.getString(R.string.share_contacts_empty));
        simpleTextView.setTextSize(20.0f);
        simpleTextView.setTextColor(DisplayUtils.getColor2(R.color.empty_text));
        simpleTextView.setGravity(Gravity.CENTER);
        return new PlaceholderViewHolder(simpleTextView);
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
