/*
 * Row for the "more" entry of the share contact list. It reuses IMContactViewHolder's constructor,
 * but its bind only runs the proxy check, so no name, avatar or margin is applied. The constructor
 * then replaces the parent's select-contact listener with MoreClickListener, so a tap opens the
 * contact chooser.
 */
package com.ss.android.ugc.aweme.im.sdk.share.publish;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public final class MoreContactViewHolder extends IMContactViewHolder {
    public static ChangeQuickRedirect moreChangeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.sdk.share.publish.IMContactViewHolder
    public void bind(IMContact imContact, boolean removeMargin) {
        if (PatchProxy.proxy(new Object[]{imContact, Byte.valueOf(removeMargin ? (byte) 1 : 0)}, this, moreChangeQuickRedirect, false, 28394).isSupported) {
            return;
        }
        // The "more" entry shows no contact data.
    }

    public MoreContactViewHolder(Context context, View view, ShareContactAdapter shareContactAdapter) {
        super(context, view, shareContactAdapter);
        // Runs after super, so it overwrites the listener the parent constructor set on the same
        // view.
        view.setOnClickListener(new MoreClickListener(shareContactAdapter));
    }
}
