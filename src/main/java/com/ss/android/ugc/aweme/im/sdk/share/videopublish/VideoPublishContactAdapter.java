/*
 * RecyclerView adapter for the share panel's contact strip. Its lazily created list holds the
 * submitted contacts followed by one PlaceholderContact. Placeholder entries get view type 2 and a
 * ContactViewHolder, and every other entry gets type 1 and a ContactItemViewHolder that also
 * receives its position. Attach and detach events reach only ContactItemViewHolder rows, and every
 * read of the list goes through collapseAndDismiss.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.share.panel.placeholder.PlaceholderContact;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class VideoPublishContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect40;
    public static final Companion Companion = new Companion(null);
    public final SharePanelViewModel viewModel;
    public final ResultCallback2<Boolean> callback;
    /**
     * Created on first access as an empty ArrayList, then reused and mutated in place.
     */
    public final Lazy<List<IMContact>> contactsLazy;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Replaces the contents in place and appends one placeholder. For example, three contacts give
     * four items, with the placeholder at index 3. A null list changes nothing. Every row is
     * redrawn because no diff is computed.
     */
    public final void submitContacts(List<IMContact> contactList) {
        if (PatchProxy.proxy(new Object[]{contactList}, this, changeQuickRedirect40, false, 28530).isSupported) {
            return;
        }
        if (contactList != null) {
            collapseAndDismiss().clear();
            collapseAndDismiss().addAll(contactList);
            collapseAndDismiss().add(createPlaceholderContact());
            notifyDataSetChanged();
        }
    }

    public VideoPublishContactAdapter(SharePanelViewModel sharePanelViewModel, ResultCallback2<Boolean> resultCallback2) {
        this.viewModel = sharePanelViewModel;
        this.callback = resultCallback2;
        this.contactsLazy = LazyKt.lazy(DefaultContactListSupplier.INSTANCE);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 28535);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Includes the placeholder, so the count is 0 before any submit and at least 1 after one.
        return collapseAndDismiss().size();
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect40, false, 28532);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The trailing placeholder entry gets its own view type.
        return collapseAndDismiss().get(i) instanceof PlaceholderContact ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect40, false, 28533);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Any type other than 2 gets a contact row.
        return i != 2 ? ContactItemViewHolder.Factory.create(viewGroup, this.viewModel) : ContactViewHolder.Factory.create(this.viewModel, viewGroup, this.callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i) {
        if (PatchProxy.proxy(new Object[]{wVar, Integer.valueOf(i)}, this, changeQuickRedirect40, false, 28529).isSupported) {
            return;
        }
        // Contact rows also receive the position, so index 0 gets the fixed selection icon.
        if (wVar instanceof ContactViewHolder) {
            ((ContactViewHolder) wVar).bind(collapseAndDismiss().get(i));
        } else if (wVar instanceof ContactItemViewHolder) {
            ((ContactItemViewHolder) wVar).bind(collapseAndDismiss().get(i), i);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder wVar) {
        if (PatchProxy.proxy(new Object[]{wVar}, this, changeQuickRedirect40, false, 28537).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(wVar);
        // Other holder types become null and are skipped.
        if (!(wVar instanceof ContactItemViewHolder)) {
            wVar = null;
        }
        ContactItemViewHolder contactItemViewHolder = (ContactItemViewHolder) wVar;
        if (contactItemViewHolder != null) {
            contactItemViewHolder.attach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder wVar) {
        if (PatchProxy.proxy(new Object[]{wVar}, this, changeQuickRedirect40, false, 28536).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(wVar);
        if (!(wVar instanceof ContactItemViewHolder)) {
            wVar = null;
        }
        ContactItemViewHolder contactItemViewHolder = (ContactItemViewHolder) wVar;
        if (contactItemViewHolder != null) {
            contactItemViewHolder.detach();
        }
    }

    private final List<IMContact> collapseAndDismiss() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 28534);
        // A supported patch result replaces the lazy list.
        return (List) (proxy.isSupported ? proxy.result : this.contactsLazy.getValue());
    }

    private final IMContact createPlaceholderContact() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 28531);
        // A new placeholder is built for each submit.
        return proxy.isSupported ? (IMContact) proxy.result : new PlaceholderContact();
    }
}
