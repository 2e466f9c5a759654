/*
 * Referenced-message holder that either shows plain text or binds a hint and computes the reply
 * text for it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;

import kotlin.Metadata;

@Metadata
public final class RefMsgTextHolder extends RefMsgHintViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    public RefMsgTextHolder(View view) {
        super(view);
    }

    /**
     * With useHint false, the text is bound and null is returned. Otherwise the hint is bound or
     * cleared according to message state, and the method returns the reply text built from the
     * hint's uid, its scene type and the message's isSelf flag, so refMsgHint and message must be
     * non-null in that branch.
     */
    public final String buildText(RefMsgHint refMsgHint, boolean useHint, String text, Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{refMsgHint, Byte.valueOf(useHint ? (byte) 1 : (byte) 0), text, message}, this, patchRedirect, false, 14591);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!useHint) {
            bindText(text);
            return null;
        }
        if (!MessageStatusHelper.instance.isStateValid(message)) {
            clearHint();
        } else {
            bindHint(refMsgHint);
        }
        return ReferenceMessageHelper.getReplyText(refMsgHint.getRefmsg_uid(), refMsgHint.getScene_type(), message.isSelf());
    }
}
