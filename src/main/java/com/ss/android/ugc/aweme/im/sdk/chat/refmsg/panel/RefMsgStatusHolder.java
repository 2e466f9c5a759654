/*
 * Referenced-message holder that binds the inherited hint only when the message state is valid,
 * and records on the item view's tags whether the referenced message is available.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.MessageStatus;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;

import kotlin.Metadata;

@Metadata
public final class RefMsgStatusHolder extends RefMsgHintViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    public RefMsgStatusHolder(View view) {
        super(view);
    }

    public final void bindHint(RefMsgHint refMsgHint, Message2 message) {
        if (PatchProxy.proxy(new Object[]{refMsgHint, message}, this, patchRedirect, false, 14590).isSupported) {
            return;
        }
        // An invalid message state clears any hint instead of binding refMsgHint, so no earlier
        // hint stays on screen.
        if (!MessageStatusHelper.instance.isStateValid(message)) {
            clearHint();
        } else {
            bindHint(refMsgHint);
        }
    }

    @Override
    public void bindStatus(MessageStatus messageStatus, Message2 message) {
        if (PatchProxy.proxy(new Object[]{messageStatus, message}, this, patchRedirect, false, 14589).isSupported) {
            return;
        }
        // Only an AVAILABLE status stores the value 63 and the message under the two tag keys.
        // Every other status nulls both, so the view keeps no earlier message.
        if (messageStatus == MessageStatus.AVAILABLE) {
            this.itemView.setTag(50331648, 63);
            this.itemView.setTag(134217728, message);
        } else {
            this.itemView.setTag(50331648, null);
            this.itemView.setTag(134217728, null);
        }
    }
}
