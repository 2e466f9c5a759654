/*
 * Feeds a RecyclerView from one lazily held contact list that always ends with a placeholder entry
 * once setData has accepted a non-empty list. setData replaces the contents and appends that
 * placeholder, while getItemCount, getItemViewType and onBindViewHolder all read the same list
 * through getContacts. Holders are built with the shared view model, whose isLoading flag picks
 * between two pairs of layouts, and item holders are told when they attach to or detach from the
 * window. Every method other than the Companion constructors first calls PatchProxy.proxy and,
 * when it reports isSupported, returns its result instead of running the body.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.share.panel.item.ShareItemViewHolder;
import com.ss.android.ugc.aweme.im.sdk.share.panel.item.ShareViewHolder;
import com.ss.android.ugc.aweme.im.sdk.share.panel.placeholder.PlaceholderContact;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Its value is the one list every list-reading method uses; getContacts casts it to
     * List<IMContact>, so setData mutates that same instance rather than replacing it.
     */
    public Lazy contactsLazy;
    /**
     * Passed to every holder; its isLoading flag is read each time a holder is created to choose
     * the layout.
     */
    public SharePanelViewModel viewModel;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds the sentinel appended by setData; getItemViewType recognises it by its class, not by
     * its position.
     */
    private final IMContact createPlaceholder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28304);
        if (result.isSupported) {
            return (IMContact) result.result;
        }
        return new PlaceholderContact();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28308);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count includes the trailing placeholder, so three contacts passed to setData give
        // four rows.
        return getContacts().size();
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 28305);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (getContacts().get(i) instanceof PlaceholderContact) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 28310).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // Only ShareItemViewHolder gets attach and detach calls, so placeholder rows skip this
        // step.
        ShareItemViewHolder shareItemViewHolder = holder instanceof ShareItemViewHolder ? (ShareItemViewHolder) holder : null;
        if (shareItemViewHolder != null) {
            shareItemViewHolder.attach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 28309).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        ShareItemViewHolder shareItemViewHolder = holder instanceof ShareItemViewHolder ? (ShareItemViewHolder) holder : null;
        if (shareItemViewHolder != null) {
            shareItemViewHolder.detach();
        }
    }

    public final void setData(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28303).isSupported) {
            return;
        }
        List<IMContact> contacts = getContacts();
        // Null or empty input leaves the current rows untouched and sends no notification, so
        // setData can never empty the list; a non-empty list replaces the contents wholesale, for
        // example three contacts become four rows.
        if (!(list == null || list.isEmpty()) && contacts != null) {
            contacts.clear();
            if (list == null) {
                Intrinsics.throwNpe();
            }
            contacts.addAll(list);
            // The placeholder is always the last item
            contacts.add(createPlaceholder());
            // A full refresh is sent because the whole list was replaced, with no per-item change
            // tracking.
            notifyDataSetChanged();
        }
        new StringBuilder().append("setData: ").append(list != null ? Integer.valueOf(list.size()) : null).append(", ").append(getContacts().size()).toString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 28302).isSupported) {
            return;
        }
        // The holder's class decides the bind call: the placeholder holder gets only the contact,
        // while item holders also receive the position.
        if (holder instanceof ShareViewHolder) {
            ((ShareViewHolder) holder).bind(getContacts().get(i));
        } else if (holder instanceof ShareItemViewHolder) {
            ((ShareItemViewHolder) holder).bind(getContacts().get(i), i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 28306);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (!this.viewModel.isLoading) {
            return i != 2 ? ShareItemViewHolder.factory.create(LayoutInflater.from(viewGroup.getContext()).inflate(2131493477, viewGroup, false), this.viewModel) : ShareViewHolder.companion.create(LayoutInflater.from(viewGroup.getContext()).inflate(2131493348, viewGroup, false), this.viewModel);
        } else if (i != 2) {
            return ShareItemViewHolder.factory.create(LayoutInflater.from(viewGroup.getContext()).inflate(2131493330, viewGroup, false), this.viewModel);
        } else {
            return ShareViewHolder.companion.create(LayoutInflater.from(viewGroup.getContext()).inflate(2131493328, viewGroup, false), this.viewModel);
        }
    }

    private final List<IMContact> getContacts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28307);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The first call creates the list through the Lazy; later calls return the same instance.
        return (List) this.contactsLazy.getValue();
    }
}
