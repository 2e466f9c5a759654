/*
 * Shows the trailing placeholder row as a single icon in an avatar view. The icon resource is
 * fixed in the constructor from the view model's isLoading flag and applied again on each bind.
 * bind also stores the contact that the click listener reads later. A click notifies ImConfig2
 * when ImSdkCore has a proxy, then passes the stored contact to the view model's canSelectContact
 * with true. The nested factory is what the adapter calls to build it.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ShareViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ViewHolderFactory companion = new ViewHolderFactory(null);
    public final AvatarImageView avatarView;
    /**
     * Stays null until the first bind, and the click handler ignores clicks while it is null.
     */
    public IMContact contact;
    /**
     * Chosen once per holder, so a recycled holder keeps the icon matching the loading state at
     * its creation.
     */
    public final int iconRes;

    @Metadata
    public static final class ViewHolderFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ViewHolderFactory() {
        }

        public /* synthetic */ ViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final ShareViewHolder create(View view, SharePanelViewModel sharePanelViewModel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, sharePanelViewModel}, this, changeQuickRedirect, false, 28312);
            if (result.isSupported) {
                return (ShareViewHolder) result.result;
            }
            return new ShareViewHolder(view, sharePanelViewModel);
        }
    }

    public final void bind(IMContact contact) {
        if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 28313).isSupported) {
            return;
        }
        this.contact = contact;
        // Uses the base context of the top activity when there is one, and falls back to the
        // application context when there is no activity or its base context is null.
        Activity activity = ActivityStack.INSTANCE.getTopActivity();
        Context context;
        if (activity == null || (context = activity.getBaseContext()) == null) {
            context = AppContextManager.INSTANCE.getApplicationContext();
        }
        Drawable drawable = ContextCompat.getDrawable(context, this.iconRes);
        if (drawable != null) {
            // Auto-mirroring flips the icon in right-to-left layouts.
            drawable.setAutoMirrored(true);
        }
        this.avatarView.setImageDrawable(drawable);
    }

    public ShareViewHolder(View view, final SharePanelViewModel sharePanelViewModel) {
        super(view);
        this.avatarView = view.findViewById(2131296655);
        this.iconRes = sharePanelViewModel.isLoading ? 2131232062 : 2131232063;
        this.avatarView.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28311).isSupported) {
                    return;
                }
                if (ImSdkCore.getInstance().getProxy() != null) {
                    ImConfig2.onShareMoreClick();
                }
                // The field is read at click time, so a recycled holder acts on the contact from
                // its latest bind.
                IMContact contact = ShareViewHolder.this.contact;
                if (contact != null) {
                    sharePanelViewModel.canSelectContact(contact, true);
                }
            }
        });
    }
}
