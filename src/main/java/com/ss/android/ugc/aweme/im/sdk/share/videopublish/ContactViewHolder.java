/*
 * Renders the trailing placeholder entry of the share list. The factory inflates its layout and
 * the adapter binds the placeholder contact to it. Tapping one child view asks the shared view
 * model to select that contact, and the result callback passed to the factory is kept as a field.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public static final ContactViewHolderFactory Factory = new ContactViewHolderFactory(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResultCallback2<Boolean> callback;
    public IMContact contact;
    public final SharePanelViewModel viewModel;

    @Metadata
    public static final class ContactViewHolderFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ContactViewHolderFactory() {
        }

        public ContactViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arguments come in a different order from ContactItemViewHolder's factory: view model,
         * then parent, then callback. The layout is inflated without attaching it to the parent.
         */
        public final ContactViewHolder create(SharePanelViewModel sharePanelViewModel, ViewGroup viewGroup, ResultCallback2<Boolean> resultCallback2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePanelViewModel, viewGroup, resultCallback2}, this, changeQuickRedirect, false, 28550);
            if (proxy.isSupported) {
                return (ContactViewHolder) proxy.result;
            }
            return new ContactViewHolder(sharePanelViewModel, LayoutInflater.from(viewGroup.getContext()).inflate(2131493630, viewGroup, false), resultCallback2);
        }
    }

    public final void bind(IMContact iMContact) {
        if (PatchProxy.proxy(new Object[]{iMContact}, this, changeQuickRedirect, false, 28551).isSupported) {
            return;
        }
        // Only stores the contact; none of the row's views change on bind.
        this.contact = iMContact;
    }

    public ContactViewHolder(SharePanelViewModel sharePanelViewModel, View view, ResultCallback2<Boolean> resultCallback2) {
        super(view);
        this.viewModel = sharePanelViewModel;
        this.callback = resultCallback2;
        // Only this child view is clickable, not the whole row as in ContactItemViewHolder.
        view.findViewById(2131297370).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 28549).isSupported) {
                    return;
                }
                IMContact boundContact = ContactViewHolder.this.contact;
                if (boundContact != null) {
                    // Always requests selection (true) and never deselection. A tap before bind
                    // does nothing.
                    ContactViewHolder.this.viewModel.canSelectContact(boundContact, true);
                }
            }
        });
    }
}
